/*
 * Shows AdapterView rows built from maps that supply "time", "typeName" and "integral", each
 * written into its own TextView. A view is inflated only when no convertView is given, and the
 * three TextViews are cached in a ViewHolder stored as the view's tag.
 */
package com.velnotor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnotor.R;

import java.util.List;
import java.util.Map;

public class Integral_Adapter extends BaseAdapter {


    private Context mContext;
    private List<Map<String,Object>> mMapList;

    public  Integral_Adapter( Context context,List<Map<String,Object>> list){

        mContext = context;
        mMapList = list;

    }

    @Override
    public int getCount()
    {
        return mMapList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mMapList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_integral_detail, null);
            holder.ItemTime = convertView.findViewById(R.id.item_integral_time);
            holder.ItemTypeN = convertView.findViewById(R.id.item_integral_typeName);
            holder.ItemMoney = convertView.findViewById(R.id.item_integral_money);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // With +"", absent keys show as the text "null" instead of throwing. Values are shown
        // exactly as their string form, with no number formatting.
        holder.ItemTime.setText(mMapList.get(position).get("time") + "");
        holder.ItemTypeN.setText(mMapList.get(position).get("typeName") + "");
        holder.ItemMoney.setText(mMapList.get(position).get("integral") + "");


        return convertView;
    }

    /**
     * Stored via setTag on first inflation and read back with getTag on every recycled view.
     */
    class ViewHolder
    {
        TextView ItemTime,ItemMoney,ItemTypeN;
    }

}
