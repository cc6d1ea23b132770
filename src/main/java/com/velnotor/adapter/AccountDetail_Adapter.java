/*
 * Binds a list of string-keyed maps to RecyclerView rows. Each row shows a title, a time and a
 * money amount formatted by Utiles.Decimal with the pattern "0.00". The click listener is handed
 * to each holder when the holder is created, so setOnItemClickListener must run before the
 * RecyclerView first creates holders. Holders made earlier keep whatever listener was current at
 * their creation. Rows whose title carries a particular balance-deduction phrase show a fixed
 * label instead of the raw title.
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
import com.velnotor.util.Utiles;

import java.util.List;
import java.util.Map;

public class AccountDetail_Adapter  extends RecyclerView.Adapter<AccountDetail_Adapter.RecycleHolder> {
    List<Map<String,Object>> datalist;

    private LayoutInflater mLayoutInflater;
    /**
     * Copied into every holder from onCreateViewHolder, so a later change does not reach holders
     * that already exist.
     */
    private AccountDetail_Adapter.OnItemClickListener mClickListener;  //通过对外公开的借口，传到activity里面

    public AccountDetail_Adapter(List<Map<String, Object>> list, Context context) {
        datalist=list;
        mLayoutInflater = LayoutInflater.from(context);
    }
    //实现自定义的ViewHolder
    @NonNull
    @Override
    public AccountDetail_Adapter.RecycleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_account_detail, parent, false);
        return new AccountDetail_Adapter.RecycleHolder(view,mClickListener);
    }
    //设置点击事件
    public void setOnItemClickListener(AccountDetail_Adapter.OnItemClickListener mClickListener){
        this.mClickListener=mClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountDetail_Adapter.RecycleHolder holder, int position) {
        // With +"", a missing "title" key becomes the text "null" rather than throwing. Titles
        // containing the deduction phrase get one of two fixed labels: the SMS-fee label when the
        // title also mentions that fee, otherwise the platform-deduction label.
        String title=datalist.get(position).get("title")+"";
        if (title.contains("司机余额要减少")){
            if (title.contains("短信费用")){
                holder.tv_title.setText("扣除短信费");
            }else {
                holder.tv_title.setText("平台抽取");
            }
        }else {
            holder.tv_title.setText(datalist.get(position).get("title")+"");
        }
        holder.tv_time.setText(datalist.get(position).get("time")+"");
        String value =
                Utiles.Decimal(Float.valueOf(datalist.get(position).get("money")+""),"0.00");
        holder.tv_money.setText(value);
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
        private TextView tv_time,tv_money,tv_title;
        private AccountDetail_Adapter.OnItemClickListener mListener;

        public RecycleHolder(View itemView, AccountDetail_Adapter.OnItemClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this); //让整个条目可被点击

            tv_time = itemView.findViewById(R.id.item_account_time);
            tv_money = itemView.findViewById(R.id.item_account_money);
            tv_title = itemView.findViewById(R.id.item_account_title);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's position to the listener captured when this holder was
            // constructed.
            mListener.onItemClick(v, getPosition());
        }
    }
}
