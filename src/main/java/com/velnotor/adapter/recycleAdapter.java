/*
 * Shows orders in a RecyclerView, one map per row keyed id, sendWay, orderTime, completeTime and
 * drivingMoney, and passes row taps to an OnItemClickListener. Each holder keeps the listener that
 * was present when it was created, so setOnItemClickListener must run before holders are made.
 */
package com.velnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnotor.R;

import java.util.List;
import java.util.Map;

public class recycleAdapter extends RecyclerView.Adapter<recycleAdapter.RecycleHolder> {
    List<Map<String, Object>> datalist;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mClickListener;

    public recycleAdapter(List<Map<String, Object>> dataList, Context context) {
        this.datalist = dataList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecycleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_order, parent, false);
        RecycleHolder holder = new RecycleHolder(view, mClickListener);
        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleHolder holder, int position) {
        // Concatenating "" keeps setText from treating a numeric id as a resource id, and shows
        // "null" for a missing one.
        holder.mOrderId.setText(datalist.get(position).get("id") + "");
        // sendWay must be a non-null Integer because it is cast and unboxed. A value of 1 shows
        // platform dispatch and 4 shows driver-reported; any other value leaves mState unchanged.
        if ((int) datalist.get(position).get("sendWay") == 1)
            holder.mState.setText("平台派单");
        else if ((int) datalist.get(position).get("sendWay") == 4)
            holder.mState.setText("司机报单");
        // Times are shown as stored after the create and complete labels; a missing value appears
        // as "null".
        holder.mCreateTime.setText("创建:" + datalist.get(position).get("orderTime"));
        holder.mCompleteTime.setText("完成:" + datalist.get(position).get("completeTime"));
        // The price gets the yuan suffix; for example, 35 shows as "35元".
        holder.mPrice.setText(datalist.get(position).get("drivingMoney") + "元");
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Holds the five row TextViews, looked up once when the holder is created, and relays taps on
     * the whole row.
     */
    class RecycleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mOrderId;
        private TextView mState;
        private TextView mCreateTime;
        private TextView mCompleteTime;
        private TextView mPrice;
        private OnItemClickListener mListener;

        public RecycleHolder(View view, OnItemClickListener mClickListener) {
            super(view);
            mListener = mClickListener;
            view.setOnClickListener(this);
            mOrderId = view.findViewById(R.id.order_id);
            mState = view.findViewById(R.id.order_state);
            mCreateTime = view.findViewById(R.id.order_create);
            mCompleteTime = view.findViewById(R.id.order_complete);
            mPrice = view.findViewById(R.id.order_money);
        }

        @Override
        public void onClick(View v) {
            mListener.onItemClick(v, getPosition());
        }
    }
}
