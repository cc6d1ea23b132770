/*
 * Lists pricing-template child entries in a RecyclerView, one row per ChildListBean, showing its
 * time range, start price and start distance. Butterknife fills each holder's views through the
 * generated binding class when the holder is built.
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
import com.velnotor.model.TemplateBean;

import java.util.List;

public class TemplateAdater extends RecyclerView.Adapter<TemplateAdater.ViewHolder> {
    private Context mContext;
    private List<TemplateBean.ObjectBean.ChildListBean> list;

    public TemplateAdater(Context context, List<TemplateBean.ObjectBean.ChildListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_template, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Start and end are joined by a hyphen; for example, 8 and 17 give "8-17".
        holder.tv_time.setText(list.get(position).getStartTime() + "-" + list.get(position).getEndTime());
        // Appending "" makes a String, so setText shows a numeric value as text rather than
        // reading an int as a string resource id.
        holder.tv_price.setText(list.get(position).getStartPrice()+"");
        holder.tv_destance.setText(list.get(position).getStartDis()+"");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_template_time)
        TextView tv_time;
        @BindView(R.id.item_template_price)
        TextView tv_price;
        @BindView(R.id.item_template_destance)
        TextView tv_destance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
