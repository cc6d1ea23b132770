/*
 * Shows one RecyclerView row per ManagementBean.ObjectBean: branch name, address, distance with
 * "km", and a join button styled by getIsCurDriver. The holder's views are filled by ButterKnife.
 * Two callbacks are stored and read only at click time, so they may be set after the adapter is
 * attached but must be set before the user taps. The options listener fires for a join-button tap
 * on a row whose status is 0. The item listener fires for any tap on the row.
 */
package com.velnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotor.R;
import com.velnotor.bean.ManagementBean;

import java.util.List;

public class ManagementAdapter extends RecyclerView.Adapter<ManagementAdapter.ViewHolder> {
    private Context mContext;
    private List<ManagementBean.ObjectBean> list;

    private ManagementAdapter.OnItemClickListener onItemClickListener;
    private OnOptionsListener onOptionsListener;

    public ManagementAdapter(Context mContext, List<ManagementBean.ObjectBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getBranchname());
        holder.tv_addr.setText(list.get(position).getAddress());
        // The distance is concatenated as-is, so 3.2 becomes "3.2km".
        holder.tv_million.setText(list.get(position).getDistance()+"km");

        holder.tv_btnjoin.setText("加入");
        // Status 0 gets the blue background and 2 gets gray. Every other value also gets gray but
        // keeps the "加入" label.
        if (list.get(position).getIsCurDriver() ==0 ) { //可以申请
            holder.tv_btnjoin.setBackgroundResource(R.mipmap.btn_join_blue);
        }else if (list.get(position).getIsCurDriver() ==2 ){  //审核中
            holder.tv_btnjoin.setBackgroundResource(R.mipmap.btn_join_gray);
            // Only the under-review state replaces the button text; it is reset before these
            // branches, so a recycled holder does not keep it.
            holder.tv_btnjoin.setText("审核中");
        } else { //已申请
            holder.tv_btnjoin.setBackgroundResource(R.mipmap.btn_join_gray);
        }

        // Each bind replaces the button's listener, which captures the position bound here. The
        // status is checked again at click time, so gray buttons do nothing.
        holder.tv_btnjoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getIsCurDriver() ==0) //可以申请
                onOptionsListener.onOptions(position, list.get(position));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_company_name)
        TextView tv_name;
        @BindView(R.id.item_addr)
        TextView tv_addr;
        @BindView(R.id.item_million)
        TextView tv_million;
        @BindView(R.id.item_btnjoin)
        TextView tv_btnjoin;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through ManagementAdapter$ViewHolder_ViewBinding. Every
            // field must resolve, or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, ManagementBean.ObjectBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnOptionsListener(OnOptionsListener onOptionsListener) {
        this.onOptionsListener = onOptionsListener;
    }

    public interface OnOptionsListener {
        void onOptions(int pos, ManagementBean.ObjectBean bean);
    }
}
