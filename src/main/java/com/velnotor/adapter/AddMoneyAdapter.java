/*
 * Supplies rows for an AdapterView from a list of maps, each row showing only the map's "tempName"
 * entry in one TextView. A view is inflated only when no convertView is passed in, and its
 * ViewHolder travels in the view's tag for reuse.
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

public class AddMoneyAdapter extends BaseAdapter {

    private Context mContext;
    private List<Map<String, Object>> mList;

    public AddMoneyAdapter(Context context, List<Map<String, Object>> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mList.get(position);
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
            convertView = View.inflate(mContext, R.layout.item_add_monay, null);
            holder.name = convertView.findViewById(R.id.item_add_money);

            convertView.setTag(holder);
        } else
        {
            // A recycled view already carries the holder stored by setTag, so the findViewById
            // lookup is skipped.
            holder = (ViewHolder) convertView.getTag();
        }
        // toString() is called on the value directly, so every map must hold a non-null
        // "tempName"; otherwise binding this row throws a NullPointerException.
        holder.name.setText(mList.get(position).get("tempName").toString());
        return convertView;
    }

    class ViewHolder
    {
        TextView name;
    }

}
