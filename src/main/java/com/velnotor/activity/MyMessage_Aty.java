/*
 * Lists the driver's messages and opens any of them in Message_Detail. getDatas posts the driver
 * ID and client token to the message endpoint and appends one map per returned message to
 * datalist, which msgAdapter shows. Tapping a row sends a detail request for that message ID,
 * marks the row as read in datalist and opens the detail screen with the row's title and content.
 * When a result comes back, onActivityResult redraws the list so the read flag shows.
 * Pull-to-refresh and load-more fetch nothing, so the list keeps what initDatas received.
 */
package com.velnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.adapter.msgAdapter;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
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

public class MyMessage_Aty extends BaseActivity {
    private static final String TAG = "MyMessage_Aty";
    @BindView(R.id.msg_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.msg_refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;

    private String[] values = new String[]{};
    msgAdapter adapter;
    private int page = 0;
    /**
     * The adapter shares this list. Rows appended here appear after notifyDataSetChanged, and the
     * click handler reads and updates rows by position.
     */
    List<Map<String, Object>> datalist = new ArrayList<>();

    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void getDatas() {
        initDatas();
    }


    @OnClick(R.id.Title_left)
    void Client(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                new MyQuit(MyMessage_Aty.this);
                break;

        }
    }

    private void init() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setText("我的消息");
        tv_title.setVisibility(View.VISIBLE);
        // Clearing App.isBack makes onBackPressed here and in Message_Detail ignore the back key
        // while the flag stays false.
        App.isBack = false;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new msgAdapter(datalist, this);
        mRecyclerView.setAdapter(adapter);

        // The refresh handler does not reload anything; it only ends the refresh indicator 2000 ms
        // after the pull.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {

                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        Log.i("", "run: ");
                    }
                }, 2000);

            }

        });
        // Load-more reports no more data straight away, so the list never grows past the one
        // response.
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                Log.i("", "onLoadmore: ");
                mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        });
        adapter.setOnItemClickListener(new msgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // getInt stored the id as an Integer. Joining it with "" and parsing gives a long:
                // for example, 42 becomes "42" and then 42L.
                initdetail(Long.valueOf(datalist.get(position).get("id") + ""));
                // Sets the read flag locally without waiting for the detail request's reply, so
                // the adapter sees "1" the next time it is notified.
                datalist.get(position).put("isread", "1");
                Bundle mBundle = new Bundle();
                mBundle.putString("title", datalist.get(position).get("title") + "");
                mBundle.putString("content", datalist.get(position).get("content") + "");
                // Request code 1 is passed along, but onActivityResult does not check it and
                // refreshes the list on any result.
                new MyIntent(MyMessage_Aty.this, Message_Detail.class, mBundle, 1);
            }
        });


    }


    private void initDatas() {
        Map<String, Object> param = new HashMap<>();
        // Both request parameters come from Utiles helpers that take this context.
        param.put("driverId", Utiles.getID(this));
        param.put("tokenCode", Utiles.GetClientId(this));
        HttpUtils.getInstance(this).post(Contact.MESSATE, param, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {


                Log.e(TAG, "Error: ");

            }

            @Override
            public void Success(Request request, String result) {
                Log.i(TAG, "Success: " + result);
                JSONObject jsonObjectBase = null;

                try {
                    jsonObjectBase = new JSONObject(result);
                    // A success value of 1 means data came back, and 0 means failure with a
                    // message. Any other value skips both branches but still notifies the adapter.
                    if (jsonObjectBase.getInt("success") == 1) {
                        // getJSONArray throws JSONException when "object" is missing, which lands
                        // in the catch. An empty array adds no rows.
                        if (jsonObjectBase.getJSONArray("object") != null && jsonObjectBase.getJSONArray("object").length() > 0) {
                            JSONArray jsonArray = jsonObjectBase.getJSONArray("object");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Map<String, Object> row = new HashMap<>();
                                row.put("id", jsonObject.getInt("id"));
                                row.put("isread", jsonObject.getString("isread"));
                                row.put("createTime", jsonObject.getString("createTime"));
                                row.put("title", jsonObject.getString("title"));
                                row.put("content", jsonObject.getString("content"));
                                // readTime is stored only when isread is "1", so rows for unread
                                // messages have no readTime key, and readers of the map must allow
                                // for that.
                                if (jsonObject.getString("isread").equals("1")) {
                                    row.put("readTime", jsonObject.getString("readTime"));
                                }

                                // Rows are appended and the list is never cleared, so running this
                                // request again would add each message a second time.
                                datalist.add(row);
                            }

                        }


                    } else if (jsonObjectBase.getInt("success") == 0) {
                        Toast.makeText(MyMessage_Aty.this, jsonObjectBase.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                    // Runs for both success codes, so an error reply still redraws whatever rows
                    // are present.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A parse error partway through leaves the rows added before it in datalist
                    // but skips notifyDataSetChanged.
                    e.printStackTrace();
                    return;
                }


            }
        });
    }

    /**
     * Posts the token, driver ID and message ID to the detail endpoint. The reply is parsed for
     * its success code, but neither branch acts on it, so nothing on screen depends on this call.
     */
    private void initdetail(long dnId) {

        Map<String, Object> param = new HashMap<>();
        param.put("tokenCode", Utiles.GetClientId(MyMessage_Aty.this));
        param.put("driverId", Utiles.getID(MyMessage_Aty.this));
        param.put("dnId", dnId);
        HttpUtils.getInstance(MyMessage_Aty.this).post(Contact.MESSAGE_DETAIL, param, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                // Failures are only logged; the local read flag set by the click handler stays as
                // it is.
                Log.e(TAG, "Error: ");
            }

            @Override
            public void Success(Request request, String result) {
                Log.i(TAG, "Success: " + result);
                JSONObject jsonObjectBase = null;

                try {
                    jsonObjectBase = new JSONObject(result);
                    if (jsonObjectBase.getInt("success") == 1) {


                    } else if (jsonObjectBase.getInt("success") == 0) {


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws from datalist so the row marked read in the click handler now shows as read.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {// 返回键
        // The same App.isBack gate as in Message_Detail. init sets it to false, so the back key
        // does nothing while it stays false.
        if (App.isBack) {
            super.onBackPressed();
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_message;
    }

}
