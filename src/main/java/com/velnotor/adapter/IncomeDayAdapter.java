/*
 * Fills AdapterView rows from maps with "time", "singular" and "money" entries, each shown as-is
 * in its own TextView. A view is inflated only when none is passed in, and its three TextViews are
 * cached in a ViewHolder kept as the view's tag, so later binds skip the lookups.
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

public class IncomeDayAdapter extends BaseAdapter {

    private Context mContext;
    private List<Map<String, Object>> mList;

    public IncomeDayAdapter(Context context, List<Map<String, Object>> list) {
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
            // Inflating with a null parent means the root's layout_ attributes in
            // item_income_today have no parent to apply them; the AdapterView supplies layout
            // params itself.
            convertView = View.inflate(mContext, R.layout.item_income_today, null);
            holder.time = convertView.findViewById(R.id.item_income_time);
            holder.singular = convertView.findViewById(R.id.item_income_singular);
            holder.money = convertView.findViewById(R.id.item_income_money);

            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each value becomes text through +"", so a missing key shows "null" rather than throwing.
        // Numbers appear unformatted, so 12.5 stays "12.5" and 3 stays "3".
        holder.time.setText(mList.get(position).get("time") + "");
        holder.singular.setText(mList.get(position).get("singular") + "");
        holder.money.setText(mList.get(position).get("money") + "");

        return convertView;
    }

    class ViewHolder
    {
        TextView time,singular,money;
    }

}
