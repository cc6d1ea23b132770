/*
 * Renders a list of amount choices from maps holding "money" and a "select" flag as strings,
 * showing each amount with the "元" suffix. The cell style depends on two things: whether "select"
 * equals "1", and whether the row is the last one. Selected ordinary rows get shape_corner with
 * white text, and unselected rows get shape_edit_edit with editinfo text. A selected last row uses
 * the nevervip image instead of shape_corner.
 */
package com.velnotor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnotor.R;

import java.util.List;
import java.util.Map;

public class Item_Accont extends BaseAdapter {

    private List<Map<String,String>> mMapList;
    private Context mContext;

    public Item_Accont(List<Map<String,String>> list,Context context) {
        this.mMapList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mMapList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMapList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView==null){
            holder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_acount_pay,null);
            holder.amount = convertView.findViewById(R.id.item_account_pay);
            holder.item_background = convertView.findViewById(R.id.item_account_background);
            convertView.setTag(holder);
        }else {
            holder = (Holder)convertView.getTag();
        }

        // toString() is called on the value, so every map needs a non-null "money" entry. A value
        // of 50 is shown as "50元".
        holder.amount.setText(mMapList.get(position).get("money").toString()+"元");


        // equals is called on the "select" value, so it must be non-null, and anything other than
        // "1" counts as unselected. The first branch pair covers every row except the last, and
        // the second pair only the last. Each row therefore gets exactly one of four styles, and a
        // recycled view never keeps the old one. With 4 rows, positions 0 to 2 take the first pair
        // and position 3 the second.
        if (mMapList.get(position).get("select").equals("1")&&position!=mMapList.size()-1){
           holder.item_background.setBackgroundResource(R.drawable.shape_corner);
            holder.amount.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if (!mMapList.get(position).get("select").equals("1")&&position!=mMapList.size()-1){
            holder.item_background.setBackgroundResource(R.drawable.shape_edit_edit);
          holder.amount.setTextColor(mContext.getResources().getColor(R.color.editinfo));
        }
        if (position==mMapList.size()-1&&!mMapList.get(position).get("select").equals("1")){
            holder.amount.setTextColor(mContext.getResources().getColor(R.color.editinfo));
            holder.item_background.setBackgroundResource(R.drawable.shape_edit_edit);
        }else if (position==mMapList.size()-1&&mMapList.get(position).get("select").equals("1")){
            holder.amount.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.item_background.setBackgroundResource(R.mipmap.nevervip);
        }
        return convertView;
    }

   class Holder{
        private TextView amount;
        private RelativeLayout item_background;
    }
}
