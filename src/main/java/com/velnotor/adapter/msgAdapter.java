/*
 * Shows messages in a RecyclerView from maps keyed title, isread, createTime and readTime. Unread
 * messages are marked, and each row shows either its creation time or its read time. Taps go to
 * the OnItemClickListener each holder captured when it was created, so the listener must be set
 * before the list creates holders.
 */
package com.velnotor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnotor.R;

import java.util.List;
import java.util.Map;

public class msgAdapter extends RecyclerView.Adapter<msgAdapter.RecycleHolder> {
    List<Map<String, Object>> datalist;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mClickListener;

    public msgAdapter(List<Map<String, Object>> dataList, Context context) {
        this.datalist = dataList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecycleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_msg, parent, false);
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
        // Appending "" turns a missing title into the text "null" instead of throwing.
        holder.mTextTitle.setText(datalist.get(position).get("title") + "");
        // An isread of "0" marks the message unread: the marker is shown and the creation time is
        // labelled. Any other value counts as read and hides the marker.
        if (datalist.get(position).get("isread").equals("0")) {
            // createTime can arrive as the literal string "null"; in that case the time text is
            // left unchanged.
            if (!datalist.get(position).get("createTime").equals("null"))
                holder.mTextTime.setText("创建时间：" + datalist.get(position).get("createTime"));
            holder.mIsReady.setVisibility(View.VISIBLE);
        } else {
            // readTime is shown only when it is present, non-empty and not the string "null".
            if (datalist.get(position).get("readTime") != null && !TextUtils.isEmpty(datalist.get(position).get("readTime").toString()) && !datalist.get(position).get("readTime").toString().equals("null"))
                holder.mTextTime.setText("阅读时间：" + datalist.get(position).get("readTime"));
            holder.mIsReady.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    class RecycleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTextTitle;
        private TextView mTextTime;
        private TextView mIsReady;
        private OnItemClickListener mListener;

        public RecycleHolder(View view, OnItemClickListener mClickListener) {
            super(view);
            mListener = mClickListener;
            view.setOnClickListener(this);
            mTextTitle = view.findViewById(R.id.msg_title);
            mTextTime = view.findViewById(R.id.msg_time);
            mIsReady = view.findViewById(R.id.item_msg_msg);
        }

        @Override
        public void onClick(View v) {
            // Reports the view and its adapter position to the listener set at creation.
            mListener.onItemClick(v, getPosition());
        }
    }
}
