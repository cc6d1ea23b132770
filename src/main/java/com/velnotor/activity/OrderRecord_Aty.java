/*
 * Shows the user's order history split into two tabs, completed and not completed, with counts for
 * each taken from the launching intent. initViews reads the counts and sets up the list, and
 * getDatas loads the completed tab first. Client switches tabs by flipping isFinish, restyling the
 * tab strip, clearing datalist and requesting page 0 from the matching endpoint. Both loaders
 * parse each order into a map, replace datalist's contents and let recycleAdapter render them.
 * isFinish also chooses the Type extra passed to OrderDetail_Aty when a row is clicked.
 */
package com.velnotor.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.adapter.recycleAdapter;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.StatusBarUtils;
import com.velnotor.util.Utiles;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderRecord_Aty extends BaseActivity {

    @BindView(R.id.Title_title)
    TextView tv_Title;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.Title_left)
    ImageView iv_Back;

    @BindView(R.id.order_finish)
    TextView tv_finish;
    @BindView(R.id.order_no_finish)
    TextView tv_no_finish;
    @BindView(R.id.order_lable)
    LinearLayout order_lable;
    /**
     * True while the completed tab is selected. It starts true to match getDatas loading
     * finished() first.
     */
    private boolean isFinish = true;
    Bundle mBundle;
    int finished = 0;
    int unfinished = 0;
    /**
     * Sent as the page parameter of both requests. It starts at 0, refresh and a tab click reset
     * it, and load-more increments it. Each request reads its value at send time.
     */
    private int page = 0;
    private String[] values = new String[]{"我", "愿", "意", "为", "你", "化", "作", "遮", "风", "挡", "雨", "的", "衣", "被"};

    /**
     * Shared by reference with recycleAdapter. Each map holds id as a String, sendWay as an int,
     * orderTime, an optional completeTime and drivingMoney.
     */
    List<Map<String, Object>> datalist = new ArrayList<>();
    recycleAdapter adapter = null;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order;
    }


    @Override
    protected void initViews() {
        StatusBarUtils.addStatusView(this);
        tv_Title.setText("订单记录");
        tv_Title.setVisibility(View.VISIBLE);
        iv_Back.setVisibility(View.VISIBLE);


        // The intent must carry extras, otherwise mBundle is null. A missing count key reads as 0.
        mBundle = this.getIntent().getExtras();
        finished = mBundle.getInt("finished");
        unfinished = mBundle.getInt("unfinished");
        // For example, finished = 3 gives the label "已成交(3)".
        tv_finish.setText("已成交(" + finished + ")");
        tv_no_finish.setText("未成交(" + unfinished + ")");
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Replaces the manager set three lines up with a default LinearLayoutManager, which is
        // also vertical. The divider stays attached.
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new recycleAdapter(datalist, this);
        recycleview.setAdapter(adapter);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is reset only when the 2000 ms delay ends, and no reload is
                        // requested here.
                        page = 0;
                        refreshlayout.finishRefresh();
                        Log.i("", "run: ");
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.i("", "onLoadmore: ");
                // page advances, but no request follows. The next tab click sets it back to 0.
                page++;
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        });

        adapter.setOnItemClickListener(new recycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "订单");
                // id is stored as a String, and appending "" lets Long.valueOf parse it, for
                // example "42" becomes 42L. A non-numeric id throws NumberFormatException.
                bundle.putLong("id", Long.valueOf(datalist.get(position).get("id") + ""));
                // Type follows the tab selected when the row is clicked.
                if (isFinish) {
                    bundle.putString("Type", "完成");
                } else {
                    bundle.putString("Type", "未完成");
                }
                new MyIntent(OrderRecord_Aty.this, OrderDetail_Aty.class, bundle);
            }
        });
    }
    @Override
    protected void getDatas() {
        finished();
    }

    /**
     * Clicking the tab already selected skips the restyle but still clears the list and reloads
     * page 0.
     */
    @OnClick({R.id.Title_left, R.id.order_finish, R.id.order_no_finish})
    @SuppressLint("ResourceAsColor")
    void Client(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                new MyQuit(this);
                break;
            case R.id.order_finish:
                if (!isFinish) {
                    isFinish = true;
                    order_lable.setBackgroundResource(R.mipmap.order_left_select);
                    tv_finish.setTextColor(Color.WHITE);
                    tv_no_finish.setTextColor(getResources().getColor(R.color.App));
                }
                // Clearing before the request keeps the previous tab's rows off screen while the
                // response is pending.
                datalist.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                finished();
                break;
            case R.id.order_no_finish:
                if (isFinish) {
                    isFinish = false;
                    order_lable.setBackgroundResource(R.mipmap.order_right_select);
                    tv_finish.setTextColor(getResources().getColor(R.color.App));
                    tv_no_finish.setTextColor(Color.WHITE);
                }
                datalist.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                unfinish();
                break;
        }
    }

    /**
     * Clears datalist inside a success-1 response before adding, as finished() does, so a late
     * response replaces the rows instead of appending. notifyDataSetChanged runs for success 0 as
     * well as 1.
     */
    private void unfinish() {//未完成
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        // roleType and page are sent as ints. page is read when this map is built.
        map.put("roleType", 1);
        map.put("page", page);
        HttpUtils.getInstance(this).get(Contact.ORDER_UNFINISH, map, new HttpUtils.HttpCallBack() {

            @Override
            public void Error(IOException exception, Request request) {
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("success") == 1) {
                        datalist.clear();
                        JSONArray array = json.getJSONArray("object");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", object.getString("id"));
                            map.put("sendWay", object.getInt("sendWay"));
                            map.put("orderTime", object.getString("orderTime"));
                            if (!object.isNull("cancelTime")) {
                                // cancelTime is stored under the completeTime key, so the adapter
                                // can read one key for both tabs. It is omitted when the JSON
                                // value is null.
                                map.put("completeTime", object.getString("cancelTime"));
                            }
                            // Unfinished orders carry an int 0 here, while finished() stores a
                            // double.
                            map.put("drivingMoney", 0);
                            datalist.add(map);
                        }

                    } else if (json.getInt("success") == 0) {
                        showToast(json.getString("message"));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests ORDER_FINISH for the current page. On success 1 it replaces datalist with one map
     * per order, and on success 0 it shows the server message.
     */
    private void finished() {//已成交
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("roleType", 1);
        map.put("page", page);//当前页数
        HttpUtils.getInstance(this).get(Contact.ORDER_FINISH, map, new HttpUtils.HttpCallBack() {

            @Override
            public void Error(IOException exception, Request request) {
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("success") == 1) {
                        datalist.clear();
                        JSONArray array = json.getJSONArray("object");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", object.getString("id"));
                            map.put("sendWay", object.getInt("sendWay"));
                            map.put("orderTime", object.getString("orderTime"));
                            // A null completeTime or drivingMoney leaves that key out of the map
                            // entirely, rather than storing a null.
                            if (!object.isNull("completeTime")) {
                                map.put("completeTime", object.getString("completeTime"));
                            }
                            if (!object.isNull("drivingMoney")) {
                                map.put("drivingMoney", object.getDouble("drivingMoney"));
                            }
                            datalist.add(map);
                        }

                        // Notifies only on success 1. After a tab click the cleared list has
                        // already been announced, so a success 0 still leaves an empty list on
                        // screen.
                        adapter.notifyDataSetChanged();
                    } else if (json.getInt("success") == 0) {
                        showToast(json.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored while App.isBack is false. The title arrow goes through MyQuit
        // instead.
        if (App.isBack) {
            super.onBackPressed();
        }
    }


}
