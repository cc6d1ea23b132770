/*
 * Renders one editable pricing row per map in a list, each row showing an hour range, a starting
 * price and a starting distance. Row data lives in the shared mMapList, which both the adapter and
 * its callers read and write. Picked hours are not written here: they go to the RefershTime
 * callback, which has to update the map and refresh the list before the text changes. Price picks
 * are written straight into the row map, distance edits open ModelDistance, and the reduce icon
 * hands its row to ItemClick. Both callbacks must be set before the user taps, and the context
 * must be an Activity.
 */
package com.velnotor.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velnotor.R;
import com.velnotor.util.ModelDistance;
import com.velnotor.util.MyIntent;
import com.velnotor.view.SingleOptionsPicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Money_Model_Adapter extends BaseAdapter {
    /**
     * Row maps are read by key: startTime, endTime, startError, endError, startPrice and startDis,
     * plus addDis and addPrice outside add mode; the last three must then be Integer.
     */
    List<Map<String, Object>> mMapList;
    Context mContext;
    /**
     * Mode string; when it equals "添加", the distance screen opens with zeros instead of the row's
     * stored values.
     */
    private String mtype;
    /**
     * Request code passed when a row opens ModelDistance.
     */
    private final int REQUEST_CODE = 1;
    private ItemClick mItemClick;
    private RefershTime mRefershTime;

    public void setRefershTime(RefershTime mRefershTime) {
        this.mRefershTime = mRefershTime;
    }

    public void setItemClick(ItemClick mItemClick) {
        this.mItemClick = mItemClick;
    }

    public interface ItemClick {
        void onitemclick(int position);
    }

    /**
     * Receives the picked hour (0 to 23 from the HH format), the row index, and "start" or "end"
     * to say which bound was picked.
     */
    public interface RefershTime {
        void selectTime(int time, int position, String type);
    }

    /**
     * Option labels shown by the starting-price picker.
     */
    private List<String> mList;

    public Money_Model_Adapter(Context context, List<Map<String, Object>> list, String type, List<String> priceList) {
        this.mContext = context;
        this.mMapList = list;
        this.mtype = type;
        this.mList = priceList;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_editmoney_mobile, null);
            holder.startTime = convertView.findViewById(R.id.item_tv_startTime);
            holder.endTime = convertView.findViewById(R.id.item_tv_endTime);
            holder.moneyReduce = convertView.findViewById(R.id.item_money_reduce);
            holder.startMoney = convertView.findViewById(R.id.edit_money_start);
            holder.startDis = convertView.findViewById(R.id.item_money_special);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An error flag of "0" keeps the normal edit background; any other value turns the field
        // red.
        if (mMapList.get(position).get("startError").equals("0"))
            holder.startTime.setBackgroundResource(R.drawable.shape_edit_edit);
        else holder.startTime.setBackgroundResource(R.drawable.shape_edit_red);
        if (mMapList.get(position).get("endError").equals("0"))
            holder.endTime.setBackgroundResource(R.drawable.shape_edit_edit);
        else holder.endTime.setBackgroundResource(R.drawable.shape_edit_red);
        // Stored values are bare hours shown as the full span they cover: startTime 8 and endTime
        // 17 display as "8:00" and "17:59". An empty endTime stays blank instead of becoming
        // ":59".
        holder.startTime.setText(mMapList.get(position).get("startTime") + ":00");
        if (!mMapList.get(position).get("endTime").equals(""))
            holder.endTime.setText(mMapList.get(position).get("endTime") + ":59");
        else
            holder.endTime.setText(mMapList.get(position).get("endTime") + "");
        holder.startMoney.setText(mMapList.get(position).get("startPrice") + "元");
        holder.startDis.setText(mMapList.get(position).get("startDis") + "公里");
        // Effectively final copy so the anonymous listeners can reach this row's views.
        final ViewHolder finalHolder = holder;
        holder.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hour-only picker
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the hour is used; a pick of 9 formats as "09" and parses back to 9.
                        SimpleDateFormat sdf = new SimpleDateFormat("HH");
                        String times = sdf.format(date);
                        // The map is not updated here, so the start label changes only once the
                        // callback writes the new hour and refreshes the list.
                        mRefershTime.selectTime(Integer.valueOf(times), position, "start");
                    }
                }).setType(new boolean[]{false, false, false, true, false, false}).build();
                pvTime.show();

            }
        });
        holder.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end hour can be picked only while the start label has text; otherwise a
                // toast asks for the start time first.
                if (finalHolder.startTime.getText().toString().length() > 0) {
                    TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            SimpleDateFormat sdf = new SimpleDateFormat("HH");
                            String times = sdf.format(date);
                            mRefershTime.selectTime(Integer.valueOf(times), position, "end");
                        }
                    }).setType(new boolean[]{false, false, false, true, false, false}).build();
                    pvTime.show();
                } else {
                    Toast.makeText(mContext, "请先选择初始时间", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.startMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the context to Activity, so the adapter must be built with one; the picker
                // offers the entries of mList.
                SingleOptionsPicker options = new SingleOptionsPicker((Activity) mContext, "", "0", mList, new SingleOptionsPicker.OnPickerOptionsClickListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The selected index options1 is stored as startPrice and shown with the
                        // yuan suffix. The stored value is therefore the position in mList, not
                        // its label.
                        mMapList.get(position).put("startPrice", options1);
                        finalHolder.startMoney.setText(options1 + "元");
                    }
                });
                options.show();
            }
        });
        holder.startDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Add mode sends zero start distance, beyond distance and add price. Edit mode
                // sends the row's startDis, addDis and addPrice, which must be non-null Integers
                // or the cast and unboxing throw. The position is sent in both modes.
                if (mtype.equals("添加")) {
                    bundle.putInt("start", 0);
                    bundle.putInt("beyond", 0);
                    bundle.putInt("add", 0);
                    bundle.putInt("position", position);
                } else {
                    bundle.putInt("start", (Integer) mMapList.get(position).get("startDis"));
                    bundle.putInt("beyond", (Integer) mMapList.get(position).get("addDis"));
                    bundle.putInt("add", (Integer) mMapList.get(position).get("addPrice"));
                    bundle.putInt("position", position);
                }
                // Opens ModelDistance with the bundle and REQUEST_CODE; the adapter has no result
                // handling, so the host must apply any returned values to mMapList.
                new MyIntent((Activity) mContext, ModelDistance.class, bundle, REQUEST_CODE);
            }
        });
        holder.moneyReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing or reducing the row is left to the listener; the adapter only reports
                // its index.
                mItemClick.onitemclick(position);
            }
        });
        return convertView;
    }

    /**
     * Caches a row's views in the convertView tag, so findViewById runs only when a view is first
     * inflated.
     */
    class ViewHolder {
        TextView startTime;
        TextView endTime;
        ImageView moneyReduce;
        TextView startMoney;
        TextView startDis;
    }
}
