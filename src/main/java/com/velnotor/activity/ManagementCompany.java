/*
 * Shows a list of branches fetched from the NearlyBranch endpoint and lets the driver apply to
 * join one of them. The adapter is built once over listAll, and each response refills that same
 * list in place and then notifies the adapter. initDatas runs when the screen loads and again when
 * the detail screen returns the matching result code. Tapping a row opens the detail screen for a
 * result. The options action posts a join request and, on success, updates only that row.
 */
package com.velnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velnotor.R;
import com.velnotor.adapter.ManagementAdapter;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.bean.ManagementBean;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 挂靠物流
 */
public class ManagementCompany extends BaseActivity implements ManagementAdapter.OnItemClickListener, ManagementAdapter.OnOptionsListener {

    @BindView(R.id.Title_title)
    TextView tv_title;
    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.empty_data)
    LinearLayout layout_empty;
    @BindView(R.id.accountdetail_refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.accountdetail_recycleview)
    RecyclerView mRecyclerView;

    /**
     * Tags the detail-screen launch; onActivityResult reloads only when both this and RESULT_CODE
     * match, so the detail screen must finish with 102 for the list to refresh.
     */
    private final int REQUEST_CODE = 101;
    private final int RESULT_CODE = 102;

    private int page = 1;

    /**
     * list holds the objects from the latest response, while listAll is the adapter's backing list
     * and is cleared and refilled rather than reassigned, because the adapter keeps this
     * reference.
     */
    private List<ManagementBean.ObjectBean> list;
    private List<ManagementBean.ObjectBean> listAll;
    private ManagementAdapter mAdapter;

    @Override
    protected void initViews() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("司管公司");

        list = new ArrayList<>();
        listAll = new ArrayList<>();
        mAdapter = new ManagementAdapter(this, listAll);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnOptionsListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//列表条目有间隔线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);


        // With both gestures off, the list changes only through initDatas and the join callback.
        mSmartRefreshLayout.setEnableRefresh(false);    //禁用刷新
        mSmartRefreshLayout.setEnableLoadmore(false);   //禁用加载更多
    }

    @Override
    protected void getDatas() {
        initDatas();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_management_company;
    }

    @OnClick(R.id.Title_left)
    public void OnClickView(View v) {
        if (v.getId() == R.id.Title_left) {
            new MyQuit(this);
        }
    }

    @Override
    public void onItemClick(int position, ManagementBean.ObjectBean obj) {
        Bundle bundle = new Bundle();
        // Numeric values are turned into strings by concatenating with an empty string; "from"
        // tells the detail screen it was opened from this list.
        bundle.putString("id", "" + obj.getId());
        bundle.putString("isCurDriver", "" + obj.getIsCurDriver());
        bundle.putString("name", obj.getBranchname());
        bundle.putString("from", "列表");
        new MyIntent(this, ManagementCompanyDetail.class, bundle, REQUEST_CODE);
    }

    @Override
    public void onOptions(int position, ManagementBean.ObjectBean obj) {
        // The row position is passed along so the success callback can update just that row.
        reqInBranch(obj.getId()+"",position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            initDatas();
        }
    }

    /**
     * Sends the client token and driver id and replaces the displayed rows with the server's list,
     * showing the empty placeholder when that list has no items.
     */
    private void initDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("driverId", Utiles.getID(this));
        HttpUtils.getInstance(this).post(Contact.NearlyBranch, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Log.e("TAG", "Error: " + e.fillInStackTrace());
            }

            @Override
            public void Success(Request request, String response) {
                Log.e("TAG", "Success: " + response);
                ManagementBean rBean = new Gson().fromJson(response, ManagementBean.class);
                // Only code 1 with a non-null object changes the list, and code 0 shows the server
                // message; any other code, or a null object, leaves the current rows as they are.
                // For example, code 1 with an empty object array clears listAll and shows the
                // placeholder.
                if (rBean.getSuccess() == 1) {
                    if (rBean.getObject() != null) {
                        list = rBean.getObject();
                        if (list.size() > 0) {
                            listAll.clear();
                            listAll.addAll(list);
                            layout_empty.setVisibility(View.GONE);
                        } else {
                            listAll.clear();
                            layout_empty.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (rBean.getSuccess() == 0) {
                    ToastUtils.showShort(rBean.getMessage());
                }
            }
        });
    }

    /**
     * Posts the branch id with the driver's token and id; a network error shows the generic error
     * string.
     */
    private void reqInBranch(String bId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("branchId", bId);
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("driverId", Utiles.getID(this));
        HttpUtils.getInstance(this).post(Contact.Applay_Join, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Log.e("TAG", "Error: ");
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String response) {
                Log.e("TAG", "Success: " + response);
                try {
                    JSONObject json = new JSONObject(response);
                    // Codes 0 and 4 show the server's message, code 1 marks the row as pending,
                    // and any other code does nothing. A missing "success" or "message" key throws
                    // JSONException, which is only printed.
                    if (json.getInt("success") == 0 || json.getInt("success") == 4) {
                        ToastUtils.showShort(json.getString("message"));
                    } else if (json.getInt("success") == 1) {
                        ToastUtils.showShort("申请加入成功，正在审核");
                        // Sets isCurDriver to 2 locally instead of refetching the list, then
                        // redraws only this row so it shows the pending state.
                        listAll.get(position).setIsCurDriver(2);
                        mAdapter.notifyItemChanged(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
