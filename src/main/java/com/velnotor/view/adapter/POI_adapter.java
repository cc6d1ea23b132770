/*
 * Shows a list of places as rows in a ListView-style widget. Each row reads its "name" and "addr"
 * entries from one map of the list. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.velnotor.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnotor.R;

import java.util.List;
import java.util.Map;

public class POI_adapter extends BaseAdapter {
    Context mContext;
    List<Map<String, String>> list;

    public POI_adapter(Context context, List<Map<String, String>> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null; a null list throws here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new view pays for inflation and findViewById; recycled views get their holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_poi_search, null);
            holder.searchName = convertView.findViewById(R.id.tv_search_name);
            holder.searchAddr = convertView.findViewById(R.id.tv_search_addr);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are rewritten on every bind, so a recycled row never shows stale text.
        holder.searchName.setText(list.get(position).get("name"));
        holder.searchAddr.setText(list.get(position).get("addr"));
        return convertView;
    }

    class ViewHolder {
        TextView searchName;
        TextView searchAddr;
    }
}
