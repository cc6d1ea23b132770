/*
 * Shows a driver's income: this month's bill count and money, today's money, and a list of daily
 * rows. On load it fetches the current figures with a GET request. The title-right button opens a
 * year-month picker that re-queries by POST for the picked month. Both request paths fill the same
 * three text views and append rows to arraylist. The adapter holds that same list and is refreshed
 * once per response.
 */
package com.velnotor.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velnotor.R;
import com.velnotor.adapter.IncomeDayAdapter;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单收入记录
 */
public class IncomeToday extends BaseActivity {
    /**
     * Back button: Client passes this view to MyQuit.
     */
    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;
    /**
     * Filter button: Client opens the month picker from this view.
     */
    @BindView(R.id.Title_right)
    ImageView ic_screen;
    @BindView(R.id.income_today_list)
    ListView mListView;

    /**
     * The three summary views are overwritten on each successful response.
     */
    @BindView(R.id.today_bills)
    TextView tv_bills;
    @BindView(R.id.mouth_money)
    TextView tv_mouthMoney;
    @BindView(R.id.today_money)
    TextView tv_money;

    /**
     * init replaces this list with arraylist, so the list created here is never shown.
     */
    private List<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
    /**
     * Owned list behind the adapter. showAdapter appends to it, and showDate clears it before a
     * month query.
     */
    private List<Map<String, Object>> arraylist = new ArrayList<Map<String, Object>>();
    private IncomeDayAdapter mAdapter;

    TimePickerView mPickerView;
    PickerOptions mOptions;
    String format;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_income_today;
    }

    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void getDatas() {
        initdatas();
    }

    @OnClick({R.id.Title_left, R.id.Title_right})
    void Client(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                new MyQuit(IncomeToday.this);
                break;
            case R.id.Title_right:
                showDate();
                //筛选订单
                break;
        }
    }

    private void init() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("今日收入");
        ic_screen.setVisibility(View.VISIBLE);
        ic_screen.setImageResource(R.mipmap.screen);
        // Aliasing the two fields makes the adapter read arraylist directly. The rows added later
        // by showAdapter then appear after notifyDataSetChanged, without a new adapter.
        mList = arraylist;
        mAdapter = new IncomeDayAdapter(IncomeToday.this, mList);
        mListView.setAdapter(mAdapter);
    }


    /**
     * 查询今日订单
     */
    private void initdatas() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", Utiles.getID(IncomeToday.this));
        map.put("tokenCode", Utiles.GetClientId(this));
        // The request carries the stored driver id and client token. The list is not cleared here,
        // so this path assumes arraylist is still empty.
        HttpUtils.getInstance(IncomeToday.this).get(Contact.INCOME_TODAY, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                canDialog();
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String result) {
                canDialog();
                try {
                    JSONObject object = new JSONObject(result);
                    // Only success 1 updates the views, and success 0 shows the server message.
                    // Any other code, or a JSONException, leaves the screen unchanged apart from
                    // the dialog closing.
                    if (object.getInt("success") == 1) {
                        JSONObject income = object.getJSONObject("object");

                        // The number is joined to an empty string so setText gets text. Passing an
                        // int would make TextView look it up as a string resource id.
                        tv_bills.setText( "" + income.getInt("monthBills"));
                        tv_mouthMoney.setText(""+income.getDouble("monthMoney"));
                        // An empty or null todayMoney (no income today) shows 0.0, because getDouble
                        // cannot parse either.
                        if(income.isNull("todayMoney")||TextUtils.isEmpty(income.getString("todayMoney"))){
                            tv_money.setText("0.0");
                        }else {
                            tv_money.setText(""+income.getDouble("todayMoney"));
                        }


                        // Daily rows sit in object1, beside the summary in object.
                        JSONArray array = object.getJSONArray("object1");
                        showAdapter(array);
                    } else if (object.getInt("success") == 0) {
                        showToast(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * month: the picked month as yyyy-MM. A network failure only closes the dialog and
     * shows no toast.
     */
    private void screendatas(String month) {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", Utiles.getID(IncomeToday.this));
        map.put("tokenCode", Utiles.GetClientId(IncomeToday.this));
        map.put("date", month);
        HttpUtils.getInstance(IncomeToday.this).post(Contact.SCREEN_INCOM_TODY, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                canDialog();
            }

            @Override
            public void Success(Request request, String result) {
                canDialog();
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("success") == 1) {
                        // optJSONObject returns null when object is absent or not a JSON object.
                        // In that case only the server message is toasted and the summary views
                        // keep their old values.
                        JSONObject income = object.optJSONObject("object");
                        if(income==null){
                            Toast.makeText(IncomeToday.this,object.getString("message"),Toast.LENGTH_SHORT).show();
                        }else{
                            tv_bills.setText( "" + income.getInt("monthBills"));
                            tv_mouthMoney.setText(""+income.getDouble("monthMoney"));
                            // Same empty-or-null guard for todayMoney as in initdatas.
                            if(income.isNull("todayMoney")||TextUtils.isEmpty(income.getString("todayMoney"))){
                                tv_money.setText("0.0");
                            }else {
                                tv_money.setText(""+income.getDouble("todayMoney"));
                            }
                            JSONArray array = object.getJSONArray("object1");
                            showAdapter(array);
                        }
                    } else if (object.getInt("success") == 0) {
                        showToast(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 选择年月
     */
    private void showDate(){
        Calendar nowCalendar = Calendar.getInstance();//当前时间
        /*控制起始区间和当前日期*/
        Calendar startDate = Calendar.getInstance();
        //设置起始时间
        startDate.set(2013,Calendar.JANUARY,1);
        // The listener keeps only year and month. For example, any day in a picked month becomes a
        // yyyy-MM string such as four year digits, a hyphen and two month digits.
        TimePickerView pvTime = new TimePickerBuilder(IncomeToday.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM");
               String dateStr = s.format(date);
                // Clearing first makes the picked month's rows replace, rather than follow, the
                // rows already shown.
                arraylist.clear();
               screendatas(dateStr);
            }
        })
                .setTitleText("选择时间")
                .setRangDate(startDate,nowCalendar)
                .setDate(nowCalendar)
                .setType(new boolean[]{true,true,false,false,false,false})
                .build();
        pvTime.show();
    }

    private void showAdapter(JSONArray array) {
        // Each element becomes a map with time, singular and money keys. An element missing any of
        // these fields is skipped, and the rest are still added.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = array.getJSONObject(i);
                Map<String, Object> map = new HashMap<>();
                map.put("time", object.getString("orderTime"));
                map.put("singular", object.getInt("bills"));
                map.put("money", object.getDouble("dayMoney"));
                arraylist.add(map);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The adapter is notified once, after every row has been appended.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until App.isBack is true.
        if(App.isBack){
        super.onBackPressed();}
    }
}
