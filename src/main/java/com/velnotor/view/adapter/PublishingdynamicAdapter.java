/*
 * Backs the photo grid of the publish screen. getItemCount adds one slot past the picked photos
 * while there is room under maxImages. onBindViewHolder turns any position past the list into an
 * add tile, whose click goes to the listener. Each photo gets a delete button that removes it from
 * the shared list and refreshes the grid.
 */
package com.velnotor.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velnotor.R;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态的适配器
 */
public class PublishingdynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM =0;
    public static final int TYPE_FOOTER =1;
    Context context;
    List<AlbumFile> ltp;
    /**
     * Upper bound on visible slots, counting the add tile; 9 by default.
     */
    private int maxImages = 9;
    /**
     * Must be set before the add tile is tapped, as its click calls this without a null check.
     */
    PublishingdynamicInputListener publishingdynamicInputListener;
    public void setPublishingdynamicInputListener(PublishingdynamicInputListener publishingdynamicInputListener) {
        this.publishingdynamicInputListener = publishingdynamicInputListener;
    }

    public PublishingdynamicAdapter(Context context,List<AlbumFile> ltp) {
        Log.e("debug","NeiRongAdapter");
        this.context=context;
        this.ltp=ltp;
    }

    /**
     * Swaps in a new empty list, so the caller's original list is left unchanged.
     */
    public void setClearData() {
        ltp = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference, so deletes made here also change that list.
     */
    public void setLtp(List<AlbumFile> ltp) {
        this.ltp = ltp;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.publishingdynamic_recycleview_item_photolayout, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycleview_publishingdynamic_footlayout, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A null list or a position at or past its end is the extra add slot.
            if (ltp == null || position>=ltp.size()) {
                Glide.with(context).load(R.mipmap.icon_add).into(viewHolder.iv_Publishingdynamic_tupian);
                viewHolder.iv_Publishingdynamic_tupian.setEnabled(true);
                viewHolder.iv_Publishingdynamic_tupian.setScaleType(ImageView.ScaleType.FIT_XY);
                viewHolder.iv_Publishingdynamic_delete.setVisibility(View.GONE);
                viewHolder.iv_Publishingdynamic_tupian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publishingdynamicInputListener.onShowPhotoListInputComplete(v);
                    }
                });
            } else {
                // A recycled holder may have been an add tile, so the delete button is shown again
                // here.
                viewHolder.iv_Publishingdynamic_delete.setVisibility(View.VISIBLE);
                viewHolder.iv_Publishingdynamic_tupian.setEnabled(false);
                //圖片路徑
                String path = ltp.get(position).getPath();
                Glide.with(context).load(path).into(viewHolder.iv_Publishingdynamic_tupian);
                // The handler captures the position from this bind. A full notifyDataSetChanged
                // rebinds every row, so the remaining photos get fresh positions.
                viewHolder.iv_Publishingdynamic_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ltp.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Start with one slot for the add tile. With 3 photos and max 9 this gives 4. With 9
        // photos it gives 10, which is over 9, so only the 9 photos are returned and the add tile
        // disappears.
        int ltpDataSizeToAdapter=1;
        if(ltp!=null) {
            ltpDataSizeToAdapter+=ltp.size();
        }
        if(ltpDataSizeToAdapter>maxImages){
            return ltp.size();
        }
        return ltpDataSizeToAdapter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder  {
        public ImageView iv_Publishingdynamic_delete;
        public ImageView iv_Publishingdynamic_tupian;
        public ViewHolder(View view) {
            super(view);
            iv_Publishingdynamic_tupian = view.findViewById(R.id.iv_Publishingdynamic_tupian);
            iv_Publishingdynamic_delete = view.findViewById(R.id.iv_Publishingdynamic_delete);
        }
    }

    public int getMaxImages() {
        return maxImages;
    }

    /**
     * Nothing is refreshed here; the new limit takes effect the next time the count is read.
     */
    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_Publishingdynamic_addphoto;
        public FooterViewHolder(View view) {
            super(view);
            iv_Publishingdynamic_addphoto = view.findViewById(R.id.iv_Publishingdynamic_addphoto);
       }
    }

    /**
     * Called when the add tile is tapped, with the tapped view.
     */
    public interface PublishingdynamicInputListener {
        void onShowPhotoListInputComplete(View view);
    }
}
