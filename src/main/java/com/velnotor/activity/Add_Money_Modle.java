/*
 * Lists the driver's billing templates from Contact.BILLING_TEMPLATE and opens Edit_MoneyModle,
 * either to add a template or to edit a tapped row. Each response is collected into mMapList and
 * then copied into mList, the list the adapter shows. When the edit screen returns with both
 * request code and result code equal to 1, mMapList is cleared and the list is fetched again. Any
 * other result leaves the rows as they are.
 */
package com.velnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.adapter.AddMoneyAdapter;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 我的账户 ---加价模板

public class Add_Money_Modle extends BaseActivity {

    @BindView(R.id.AddMoney_list)
    ListView mListView;

    AddMoneyAdapter mAdapter;
    /**
     * Both codes are 1. The edit screen must finish with result code 1 for onActivityResult to
     * reload the list.
     */
    private final int REQUEST_CODE = 1;
    private final int RESULT_CODE = 1;

    /**
     * mList is what the adapter displays. mMapList collects rows during a load and is cleared only
     * in onActivityResult, so any load that starts without that clear appends to the rows already
     * collected.
     */
    private List<Map<String, Object>> mList = new ArrayList<>();
    List<Map<String, Object>> mMapList = new ArrayList<>();

    //按钮点击监听
    @OnClick({R.id.AddMoney_left,R.id.AddMoney_right})
    void Client(View view){
        switch (view.getId()){
            case R.id.AddMoney_left:
                new MyQuit(Add_Money_Modle.this);
                break;
            case R.id.AddMoney_right:
                // Adding passes the 添加 type with tempId -1 in place of a row id.
                Bundle bundle = new Bundle();
                bundle.putString("type","添加");
                bundle.putInt("tempId",-1);
                new MyIntent(Add_Money_Modle.this,Edit_MoneyModle.class,bundle,REQUEST_CODE);
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_money__modle;
    }

    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void getDatas() {
        initdatas();
    }

    private void init(){
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("type","编辑");
                // The row tapped is read from mList, the rows shown, which stay while a reload
                // refills mMapList. This casts to Integer, which works because initdatas stores id
                // using getInt.
                bundle.putInt("tempId",(Integer) mList.get(position).get("id"));
                new MyIntent(Add_Money_Modle.this,Edit_MoneyModle.class,bundle,REQUEST_CODE);
            }
        });
    }

    /**
     * Posts the stored client token and driver id. On success == 1, each template becomes a map of
     * id, tempName, freeTimes, calTimes, priceTimes, isUses and isUsesName, with the numeric
     * fields read by getInt.
     */
    private void initdatas(){
        Map<String,Object> map = new HashMap<>();
        map.put("tokenCode", Utiles.GetClientId(Add_Money_Modle.this));
        map.put("driverId",Utiles.getID(Add_Money_Modle.this));

        HttpUtils.getInstance(this).post(Contact.BILLING_TEMPLATE, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                showToast(Add_Money_Modle.this.getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String data) {
                try {
                    JSONObject result = new JSONObject(data);
                    if (result.getInt("success") == 1) {
                        JSONArray array = result.getJSONArray("object");
                        for (int i=0;i<array.length();i++){
                            Map<String,Object> map1 = new HashMap<>();
                            JSONObject object = array.getJSONObject(i);
                            map1.put("id",object.getInt("id"));
                            map1.put("tempName",object.getString("tempName"));
                            map1.put("freeTimes",object.getInt("freeTimes"));
                            map1.put("calTimes",object.getInt("calTimes"));
                            map1.put("priceTimes",object.getInt("priceTimes"));
                            map1.put("isUses",object.getInt("isUses"));
                            map1.put("isUsesName",object.getString("isUsesName"));
                            mMapList.add(map1);
                        }
                        // mList is refilled in place from the collected rows, and a new adapter is
                        // set each time. The ListView therefore shows exactly mMapList's contents;
                        // for example, a reload that returns three templates shows those three.
                        mList.clear();
                        mList.addAll(mMapList);
                        mAdapter = new AddMoneyAdapter(Add_Money_Modle.this, mList);
                        mListView.setAdapter(mAdapter);
                    } else if (result.getInt("success") == 0) {
                        // success == 0 shows the server's message; any other code does nothing.
                        showToast(result.getString("message"));
                    }
                } catch (JSONException e) {
                    // A missing or wrong-typed field stops parsing before mList is touched, so the
                    // rows on screen stay as they were.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE && resultCode == RESULT_CODE){
            mMapList.clear();
            initdatas();
        }
    }

    @Override
    public void onBackPressed() {
        if(App.isBack){
            super.onBackPressed();
        }
    }
}
