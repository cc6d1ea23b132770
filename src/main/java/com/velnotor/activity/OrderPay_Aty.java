/*
 * Shows a scrolling list of payment-history rows for the current user. getContentLayoutId,
 * initViews and getDatas override BaseActivity hooks. initViews connects the list to datalist
 * through OrderPayAdapter. getDatas sends one PAY_HISTORY request, and its success callback
 * appends one text row per record to that same list and then notifies the adapter. The
 * pull-to-refresh and load-more gestures only end their own indicators and send no request, so the
 * list holds the first page fetched at startup. The system back key is gated on the shared
 * App.isBack flag.
 */
package com.velnotor.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.adapter.OrderPayAdapter;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.model.OrderPay_Model;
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

public class OrderPay_Aty extends BaseActivity {
    @BindView(R.id.Title_title)
    TextView tv_Title;

    @BindView(R.id.Title_left)
    ImageView iv_Back;
    @BindView(R.id.refreshLayout_OrderPay)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycleview_OrderPay)
    RecyclerView mRecyclerView;
    private boolean isFinish = true;

    OrderPayAdapter adapter;
    /**
     * The adapter receives this same list instance, so rows added here appear once
     * notifyDataSetChanged runs. This class only ever appends to it.
     */
    List<OrderPay_Model> datalist = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_pay;
    }


    @Override
    protected void initViews() {
        StatusBarUtils.addStatusView(this);
        tv_Title.setText("充值记录");
        tv_Title.setVisibility(View.VISIBLE);
        iv_Back.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Replaces the manager set two lines up with a default LinearLayoutManager, which is also
        // vertical and not reversed. The divider decoration stays attached.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderPayAdapter(datalist, this);
        mRecyclerView.setAdapter(adapter);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // Ends the refresh indicator after 2000 ms. No request is sent and datalist is
                // left unchanged.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        refreshlayout.finishRefresh();
                        Log.i("", "run: ");
                    }
                }, 2000);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.i("", "onLoadmore: ");
                // Ends load-more and marks the layout as having no more data without fetching
                // anything.
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        });

        adapter.setOnItemClickListener(new OrderPayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Hands OrderDetail_Aty to MyIntent with no bundle, so the clicked position is not
                // passed on.
                new MyIntent(OrderPay_Aty.this, OrderDetail_Aty.class);
            }
        });
    }


    @Override
    protected void getDatas() {
        initDatas();
    }

    @OnClick({R.id.Title_left})
    void Client(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                // Only the title-left arrow is bound to this method, so this is the single case
                // handled.
                new MyQuit(this);
                break;
        }

    }


    /**
     * Requests the first page of the driver's PAY_HISTORY. When success is 1, each record is
     * appended as one row. When it is 0, the server message is shown. Any other value does nothing,
     * and malformed JSON is only printed.
     */
    private void initDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("id", Utiles.getID(this));
        // roleType and page go out as strings here, while OrderRecord_Aty sends the same keys as
        // ints.
        map.put("roleType", "1");
        map.put("page", "0");
        HttpUtils.getInstance(this).get(Contact.PAY_HISTORY, map, new HttpUtils.HttpCallBack() {

            @Override
            public void Error(IOException exception, Request request) {
                // Shown on transport failure; datalist is not touched.
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("success") == 1) {
                        JSONArray array = json.getJSONArray("object");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject temp = array.getJSONObject(i);
                            // Joins three fields with spaces, for example changeType "A",
                            // changeMoney "10", changeTime "t" give "A 10 t". A missing key throws
                            // JSONException, which stops the loop and skips notifyDataSetChanged,
                            // leaving rows already added unannounced.
                            datalist.add(new OrderPay_Model(temp.getString("changeType") + " " + temp.getString("changeMoney") + " " + temp.getString("changeTime")));
                        }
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

        // The back key does nothing while App.isBack is false. The title arrow takes a separate
        // path through MyQuit.
        if (App.isBack) {
            super.onBackPressed();
        }


    }

}
