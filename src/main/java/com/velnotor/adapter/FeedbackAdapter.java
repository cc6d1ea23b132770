/*
 * Shows feedback entries in a RecyclerView: the question, a replied/awaiting status with its
 * colour, the reply when present, the release time and two divider lines. Tapping a row's
 * item_feedback view gathers the entry's non-empty image paths, prefixes each with Contact.IP, and
 * opens them in a CompleteImageView. That viewer requires the context to be an Activity. The
 * whole-row listener is captured by each holder at creation, so setOnItemClickListener has to run
 * before holders are created.
 */
package com.velnotor.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnotor.R;
import com.velnotor.base.Contact;
import com.velnotor.model.Feedback_Model;
import com.velnotor.view.CompleteImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.RecycleHolder> {

    List<Feedback_Model.ObjectBean> datalist;

    /**
     * Kept both for colour lookups and as the Activity handed to CompleteImageView.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mClickListener;  //通过对外公开的借口，传到activity里面

    public FeedbackAdapter(List<Feedback_Model.ObjectBean> list, Context context) {
        datalist=list;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }
    //实现自定义的ViewHolder
    @NonNull
    @Override
    public FeedbackAdapter.RecycleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_feedback, parent, false);
        return new FeedbackAdapter.RecycleHolder(view,mClickListener);
    }
    //设置点击事件
    public void setOnItemClickListener(FeedbackAdapter.OnItemClickListener mClickListener){
        this.mClickListener=mClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackAdapter.RecycleHolder holder, final int position) {
        holder.mQuestion.setText(datalist.get(position).getContent());

         // equals is called on getIsReply(), so it must not be null. Exactly "0" means awaiting a
         // reply (red status, middle line hidden), and any other value is treated as replied (blue
         // status, line shown).
         if (datalist.get(position).getIsReply().equals("0")) {  //待回复
            holder.mStatus.setText("待回复");
            holder.item_line.setVisibility(View.GONE);
            holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.c_FF5252));
        } else {//已回复
            holder.mStatus.setText("已回复");
            holder.item_line.setVisibility(View.VISIBLE);
             holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.c_6AA6FE));
        }

        // Both branches set the visibility, so a recycled holder never keeps the previous row's
        // reply. A null or empty reply hides the view.
        if (!TextUtils.isEmpty( datalist.get(position).getReplycontent()) ){
            holder.mReply.setText(datalist.get(position).getReplycontent());
            holder.mReply.setVisibility(View.VISIBLE);
        }else {
            holder.mReply.setVisibility(View.GONE);
        }

        holder.mTime.setText(datalist.get(position).getReleaseTime());

        // Only the last row hides its bottom divider. With 3 entries, position 2 hides it and
        // positions 0 and 1 show it. Both branches set it, so recycled holders are restored.
        if (position == datalist.size()-1){
            holder.item_line_bottom.setVisibility(View.GONE);
        }else {
            holder.item_line_bottom.setVisibility(View.VISIBLE);
        }

        // Each bind installs a new listener, replacing the one from the row this holder showed
        // before. The listener captures the position bound here and reads datalist at that index
        // when tapped.
        holder.mFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //图片
                List<String> paths = new ArrayList<>();
                // Null or empty paths are skipped, so the list holds zero to four URLs in slot
                // order 1 to 4. With only slots 1 and 3 filled, the list is [IP+path1, IP+path3].
                if (!TextUtils.isEmpty(datalist.get(position).getImagePath1()) ){
                    paths.add(Contact.IP + datalist.get(position).getImagePath1());
                }
                if (!TextUtils.isEmpty(datalist.get(position).getImagePath2()) ){
                    paths.add(Contact.IP + datalist.get(position).getImagePath2());
                }
                if (!TextUtils.isEmpty(datalist.get(position).getImagePath3()) ){
                    paths.add(Contact.IP + datalist.get(position).getImagePath3());
                }
                if (!TextUtils.isEmpty(datalist.get(position).getImagePath4()) ){
                    paths.add(Contact.IP + datalist.get(position).getImagePath4() );
                }
                // The cast throws ClassCastException unless the context given to the constructor
                // is an Activity.
                CompleteImageView completeImageView = new CompleteImageView((Activity) mContext);
                // Index 0 opens the viewer on the first non-empty image in the list built above.
                completeImageView.setUrls(paths, 0);  //设置图片路径和点击位置
                completeImageView.setTitle("反馈图示");
                completeImageView.create(); //创建显示
            }
        });

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }
    //接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    //把ViewHolder卸载adapter里面，有利于封装
    class RecycleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mFeedback;
        private TextView mQuestion,mStatus,mTime,item_line,item_line_bottom;
        private TextView mReply;
        private TextView mFeedOption;
        private FeedbackAdapter.OnItemClickListener mListener;

        public RecycleHolder(View itemView, FeedbackAdapter.OnItemClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this); //让整个条目可被点击
            mReply = itemView.findViewById(R.id.Feedback_replay);
            mQuestion = itemView.findViewById(R.id.Feedback_quest);
            mStatus = itemView.findViewById(R.id.item_feedback_status);
            mTime = itemView.findViewById(R.id.item_feedback_time);
            mFeedback = itemView.findViewById(R.id.item_feedback);
            mFeedOption = itemView.findViewById(R.id.item_feedback_option);
            item_line = itemView.findViewById(R.id.item_line);
            item_line_bottom = itemView.findViewById(R.id.item_line_bottom);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's position to the listener captured when this holder was
            // constructed.
            mListener.onItemClick(v, getPosition());
        }
    }
}
