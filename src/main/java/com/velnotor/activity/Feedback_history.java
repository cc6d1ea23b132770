/*
 * Shows the driver's past feedback as a paged list that grows as the user pulls up and restarts
 * from page 1 on pull-down. initDatas posts the current page number with the client token and
 * driver id and parses the reply with Gson. It then appends each non-empty page to datalist_all,
 * which the adapter displays. Pull-to-refresh resets page to 1 and clears the list after a 500 ms
 * delay, while load-more increases page and fetches again. Each reply stops the refresh layout's
 * spinner, and an empty page switches load-more off.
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

import com.blankj.utilcode.util.ToastUtils;
import com.velnotor.R;
import com.velnotor.adapter.FeedbackAdapter;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.model.Feedback_Model;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;
import com.google.gson.Gson;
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

public class Feedback_history extends BaseActivity implements FeedbackAdapter.OnItemClickListener {

    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;
    @BindView(R.id.recycleview_feebback)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout_feebback)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Rows of the most recent page, reassigned from each successful reply.
     */
    List<Feedback_Model.ObjectBean> datalist = new ArrayList<>();
    /**
     * All rows shown so far, appended page by page; the adapter is built over this list.
     */
    List<Feedback_Model.ObjectBean> datalist_all = new ArrayList<>();
    FeedbackAdapter adapter;
    /**
     * Page number sent with the next request, starting at 1.
     */
    private int page=1;




    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback_history;
    }

    @Override
    protected void initViews() {
        // Views and the adapter are set up before the refresh listeners, which use the adapter.
        init();
        initEvent();
    }

    @Override
    protected void getDatas() {
        initDatas();
    }

    @OnClick({R.id.Title_left})
    void Client(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                new MyQuit(Feedback_history.this);
                break;
        }
    }

    private void init() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setText("反馈历史");
        tv_title.setVisibility(View.VISIBLE);
        // The adapter reads datalist_all, so changing that list and calling notifyDataSetChanged
        // updates the screen.
        adapter = new FeedbackAdapter(datalist_all, this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(adapter);
    }
    private void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset runs 500 ms after the pull through the layout's view, so the clear and
                // the new request happen on the main thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override

                    public void run() {
                        page=1;
                        // Clearing before the request makes a refresh rebuild the list from page 1
                        // rather than append duplicate rows.
                        datalist_all.clear();
                        adapter.notifyDataSetChanged();
                        initDatas();

                        Log.i("", "run: ");
                    }
                }, 500
                );
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.i("", "onLoadmore: ");
                // Page is increased before the request and is not rolled back on error; a failed
                // load ends load-more until a refresh resets the page, so no page is skipped.
                page++;
                initDatas();

            }
        });
    }

    private void initDatas() {
        // Success replaces datalist anyway, so this clear only empties the previous page.
        datalist.clear();
        // 创建一个Map
        Map<String, Object> map = new HashMap<>();
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("driverId", Utiles.getID(this));
        // For example, after two load-more pulls page is 3, and that reply's rows are appended to
        // datalist_all.
        map.put("page", page);
        HttpUtils.getInstance(Feedback_history.this).post(Contact.Feed_History,map,new HttpUtils.HttpCallBack() {

            @Override
            public void Error(IOException e, Request request) {
                Log.e("TAG", "Error: " );
                showToast(getResources().getString(R.string.error));
                mRefreshLayout.finishRefresh();
                // A failed page ends load-more until a refresh, so no page is skipped.
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            }

            @Override
            public void Success(Request request, String json) {
                Log.e("TAG", "Success: "+json );
                // Both finish calls run on every reply, so the spinner stops whichever gesture
                // started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
                Feedback_Model feedback_model = new Gson().fromJson(json,Feedback_Model.class);

               // success 0 shows the server message and leaves the list unchanged, and values
               // other than 0 and 1 do nothing.
               if(feedback_model.getSuccess()==0){
                   ToastUtils.showShort(feedback_model.getMessage());
               }else if(feedback_model.getSuccess()==1){
                   datalist=feedback_model.getObject();
                   // A non-empty page is appended after the rows already shown.
                   if(datalist.size()>0){
//                        不为空时Object存datalist里；
                       datalist_all.addAll(datalist);
                   }else {
                       // A page with no rows means there is no more data.
                       mRefreshLayout.finishLoadmoreWithNoMoreData();
                       if(page==1){
                           datalist_all.size();
                       }
                   }
                   // Runs for both an empty and a non-empty page of a success 1 reply.
                   adapter.notifyDataSetChanged();
               }

            }
        });

    }
    @Override
    public void onItemClick(View view, int position) {

    }


    //不让挥后退键
    @Override
    public void onBackPressed() {
        // Back works only when the shared App.isBack flag is set; the title back button leaves
        // through MyQuit.
        if(App.isBack){
            super.onBackPressed();
        }

    }
}
