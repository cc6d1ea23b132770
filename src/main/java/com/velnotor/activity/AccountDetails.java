/*
 * Shows a paged list of account change records in a RecyclerView inside a SmartRefreshLayout.
 * getDatas posts the current page to Contact.PAY_HISTORY, and the response handler appends each
 * record to datalist, which the adapter displays by reference. Pull-to-refresh clears datalist and
 * resets page to 0 before reloading. Load-more increments page and appends the next page. datalist
 * and page are the state shared by the refresh, load-more and response callbacks.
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
import com.velnotor.adapter.AccountDetail_Adapter;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.HttpUtils;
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

// 账单明细  中的明细

public class AccountDetails extends BaseActivity {

    private static final String TAG = "AccountDetails";

    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;

    @BindView(R.id.accountdetail_recycleview)
    RecyclerView mRecyclerView;
    /**
     * datalist is the list object the adapter was built with. It must be changed in place with
     * clear and add, never reassigned, or the adapter will not see the changes.
     */
    AccountDetail_Adapter adapter;
    List<Map<String,Object>> datalist = new ArrayList<>();

    @BindView(R.id.accountdetail_refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Zero-based page index, sent as the page parameter. The first load and every refresh request
     * page 0, and each load-more asks for the next one, so the sequence is 0, then 1, then 2.
     */
    int page = 0;


    //按钮点击监听
    @OnClick({R.id.Title_left})
    void Client(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                // The title-bar back icon goes through MyQuit, not through the App.isBack check in
                // onBackPressed.
                new MyQuit(AccountDetails.this);
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_account_details;
    }

    @Override
    protected void initViews() {

        //相当于一个开关
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setText("账单明细");
        tv_title.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false));

        //添加分割线
        mRecyclerView.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        adapter = new AccountDetail_Adapter(datalist,this);
        mRecyclerView.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload waits 2000 ms on the layout's handler before it stops the refresh
                // animation and starts over from page 0.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        Log.i("", "run: ");
                        // Clearing and notifying before the request keeps the RecyclerView's item
                        // count in step with datalist. The new page arrives later and is appended
                        // by the response handler.
                        datalist.clear();
                        adapter.notifyDataSetChanged();
                        page = 0;
                        initDatas();
                    }
                },2000);
            }
        });

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                Log.i("", "onLoadmore: ");
                // page is advanced before the request, so the handler appends the rows for the new
                // index to the end of datalist.
                page++;
                initDatas();
            }
        });

        adapter.setOnItemClickListener(new AccountDetail_Adapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int pos) {
            }
        });


    }

    @Override
    protected void getDatas() {
        initDatas();
    }

    /**
     * Sends the stored client token and user id, a fixed roleType of 1 and the current page as
     * text. The response arrives asynchronously and uses adapter and the bound views, so initViews
     * must already have run.
     */
    private void initDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("id", Utiles.getID(this));
        map.put("roleType", "1");
        map.put("page",""+page);

        HttpUtils.getInstance(this).post(Contact.PAY_HISTORY, map,
                new HttpUtils.HttpCallBack() {
                    @Override
                    public void Error(IOException e, Request request) {
                        Log.e(TAG, "Error: ");
                        showToast(getResources().getString(R.string.error));
                        // A failed page ends load-more until a refresh, so no page is skipped.
                        mSmartRefreshLayout.finishLoadmoreWithNoMoreData();

                    }

                    @Override
                    public void Success(Request request, String data) {
                        Log.i(TAG, "Success: "+data);
                        // This runs on every response that reaches Success, even when success is
                        // not 1 or parsing fails, so the load-more spinner always stops.
                        mSmartRefreshLayout.finishLoadmore();
                        try {
                            JSONObject result = new JSONObject(data);
                            // Only success == 1 adds rows. Each array element becomes a map whose
                            // title, time and money entries come from changeType, changeTime and
                            // changeMoney. A missing key throws JSONException, which is caught
                            // below.
                            if (result.getInt("success")==1) {
                                JSONArray array = result.getJSONArray("object");
                                for (int i=0;i<array.length();i++){
                                    JSONObject temp = array.getJSONObject(i);
                                    Map<String,Object> tempmap = new HashMap<>();
                                    tempmap.put("title",temp.getString("changeType"));
                                    tempmap.put("time",temp.getString("changeTime"));
                                    tempmap.put("money",temp.getString("changeMoney"));
                                    datalist.add(tempmap);
                                }
                                // A page with no rows means there is no more data.
                                if (array.length() == 0) {
                                    mSmartRefreshLayout.finishLoadmoreWithNoMoreData();
                                }
                                adapter.notifyDataSetChanged();
                            } else if (result.getInt("success")==0) {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // System back closes the screen only when App.isBack is true; otherwise the press is
        // ignored.
        if(App.isBack){
            super.onBackPressed();
        }
    }
}
