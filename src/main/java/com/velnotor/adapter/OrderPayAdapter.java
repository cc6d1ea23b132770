/*
 * Shows OrderPay_Model rows in a RecyclerView, each displaying only its title, and forwards row
 * taps to an OnItemClickListener. The listener is handed to each holder when the holder is
 * created, so setOnItemClickListener must be called before holders exist; holders built earlier
 * keep the listener they were given.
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
import com.velnotor.model.OrderPay_Model;

import java.util.List;

public class OrderPayAdapter extends RecyclerView.Adapter<OrderPayAdapter.RecycleHolder> {
    List<OrderPay_Model> datalist;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mClickListener;

    public OrderPayAdapter(List<OrderPay_Model> dataList, Context context) {
        this.datalist = dataList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecycleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_orderpay, parent, false);
        return new RecycleHolder(view, mClickListener);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleHolder holder, int position) {
        // Binding sets only the title text; the click listener stays as it was attached at
        // creation.
        holder.mOrderState.setText(datalist.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    class RecycleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mOrderState;
        private OnItemClickListener mListener;

        public RecycleHolder(View view, OnItemClickListener mClickListener) {
            super(view);
            mListener = mClickListener;
            view.setOnClickListener(this);
            mOrderState = view.findViewById(R.id.OrderPay_state);
        }

        @Override
        public void onClick(View v) {
            // Reports the tapped view and its adapter position; a null listener here throws
            // NullPointerException.
            mListener.onItemClick(v, getPosition());
        }
    }
}
