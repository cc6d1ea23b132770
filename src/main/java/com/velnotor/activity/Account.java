/*
 * Runs the 我的账户 screen with a balance tab and a points tab. initViews builds the six recharge
 * tiles and opens the balance tab; getDatas then loads the balance, the points and the points list
 * into the lists the adapters read. Paying needs both an amount and a way picked first; Pay asks
 * the server to start the recharge and hands its reply to pay from BasePayActivity. payEndUrl
 * names PAY_FINISHED for the base class, and payEnded reloads the numbers.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.adapter.Integral_Adapter;
import com.velnotor.adapter.Item_Accont;
import com.velnotor.base.BasePayActivity;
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

/**
 * 我的账户: the balance with the recharge amounts, and the points with their list. A recharge is
 * started on the server (PAY_BALANCE), paid with Alipay or WeChat, then closed (PAY_FINISHED).
 */
public class Account extends BasePayActivity {
    /** 充值金额(元) */
    private String[] amounts = new String[]{"50", "100", "200", "300", "500", "1000"};

    @BindView(R.id.account_lableLeft)
    LinearLayout Lableleft;
    @BindView(R.id.account_lableRight)
    LinearLayout Lableright;
    @BindView(R.id.Lable_left_tv)
    TextView tv_line_left;
    @BindView(R.id.Lable_right_tv)
    TextView tv_line_right;
    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;
    @BindView(R.id.account_grid)
    GridView mGridView;
    @BindView(R.id.account_money)
    TextView account_money;
    @BindView(R.id.account_jifen)
    TextView account_jifen;
    @BindView(R.id.integral_num)
    TextView tv_integral;
    @BindView(R.id.integral_details)
    ListView mListViewIntegral;
    @BindView(R.id.account_zhifubao_img)
    ImageView zhifubao_img;
    @BindView(R.id.account_wechat_img)
    ImageView wechat_img;
    @BindView(R.id.account_jifen_tab)
    TextView account_jifen_tab;
    @BindView(R.id.account_balance_tab)
    TextView account_balance_tab;

    /**
     * Each map holds money and select ("1" picked, "0" not); the grid adapter draws from this same
     * list, so changes show after notifyDataSetChanged.
     */
    List<Map<String, String>> moneyList = new ArrayList<>();
    Item_Accont moneyAdapter;
    /**
     * The adapter keeps this list, so initDatas clears and refills it in place rather than
     * replacing it; each row holds time, typeName and integral.
     */
    List<Map<String, Object>> integralList = new ArrayList<>();
    Integral_Adapter integralAdapter;
    /** The amount picked, empty until one is; payType 1 Alipay, 2 WeChat, 0 none picked. */
    private String rechargeMoney = "";
    private int payType = 0;

    @OnClick({R.id.Title_left, R.id.account_jifen_tab, R.id.account_balance_tab, R.id.account_zhifubao,
            R.id.account_wechat, R.id.item_account_Pay, R.id.account_details})
    void Client(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                new MyQuit(this);
                break;
            case R.id.account_balance_tab:
                ChangeTab(true);
                break;
            case R.id.account_jifen_tab:
                ChangeTab(false);
                break;
            case R.id.account_zhifubao:
                ChangePayType(1);
                break;
            case R.id.account_wechat:
                ChangePayType(2);
                break;
            case R.id.item_account_Pay:
                // The amount is checked before the way, so with neither picked the driver is asked
                // for the amount first.
                if (rechargeMoney.isEmpty()) {
                    showToast("请选择充值金额");
                } else if (payType == 0) {
                    showToast("请选择支付方式");
                } else {
                    Pay();
                }
                break;
            case R.id.account_details:
                new MyIntent(this, AccountDetails.class);
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initViews() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setText("我的账户");
        tv_title.setVisibility(View.VISIBLE);

        // Tiles follow the order of amounts, so a grid position indexes both moneyList and
        // amounts.
        for (String amount : amounts) {
            Map<String, String> map = new HashMap<>();
            map.put("money", amount);
            map.put("select", "0");
            moneyList.add(map);
        }
        moneyAdapter = new Item_Accont(moneyList, this);
        mGridView.setAdapter(moneyAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < moneyList.size(); i++) {
                    // Exactly one tile ends up marked; e.g. position 2 marks the 200 tile and
                    // unmarks the other five.
                    moneyList.get(i).put("select", i == position ? "1" : "0");
                }
                rechargeMoney = amounts[position];
                moneyAdapter.notifyDataSetChanged();
            }
        });
        integralAdapter = new Integral_Adapter(this, integralList);
        mListViewIntegral.setAdapter(integralAdapter);
        // The screen opens on the balance tab.
        ChangeTab(true);
    }

    @Override
    protected void getDatas() {
        initDatas();
    }

    /** 余额、积分和积分明细 */
    private void initDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        HttpUtils.getInstance(this).get(Contact.INTEGRAL, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // A failed reply shows the server's message and leaves the shown numbers and
                    // list as they were.
                    if (json.getInt("success") != 1) {
                        showToast(json.getString("message"));
                        return;
                    }
                    JSONObject object = json.getJSONObject("object");
                    // The balance goes through float and the 0.00 pattern, e.g. 12.5 is shown as
                    // 12.50.
                    account_money.setText(Utiles.Decimal((float) object.getDouble("driverBalance"), "0.00"));
                    account_jifen.setText(object.getInt("integral") + "");
                    // The same integral value fills both account_jifen and tv_integral.
                    tv_integral.setText(object.getInt("integral") + "");
                    // Cleared only once the reply has parsed this far; a JSONException while
                    // reading rows stops the loop before notifyDataSetChanged.
                    integralList.clear();
                    JSONArray array = object.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject temp = array.getJSONObject(i);
                        Map<String, Object> row = new HashMap<>();
                        row.put("time", temp.getString("time"));
                        row.put("typeName", temp.getString("typeName"));
                        row.put("integral", temp.getInt("integral"));
                        integralList.add(row);
                    }
                    integralAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 发起充值, then pays it with the chosen way. */
    private void Pay() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        // rechargeWay carries the same code as payType: 1 Alipay, 2 WeChat.
        map.put("rechargeWay", payType);
        // The amount goes as the tile's string, e.g. "200".
        map.put("rechargeMoney", rechargeMoney);
        HttpUtils.getInstance(this).post(Contact.PAY_BALANCE, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("success") != 1) {
                        showToast(json.getString("message"));
                    } else {
                        // The raw reply text, not the parsed object, is handed on together with
                        // the chosen payType.
                        pay(payType, result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected String payEndUrl() {
        // Tells BasePayActivity which endpoint closes a recharge.
        return Contact.PAY_FINISHED;
    }

    @Override
    protected void payEnded() {
        // Once the payment flow ends, the balance and points are read again from the server.
        initDatas();
    }

    /** 余额 or 积分 */
    private void ChangeTab(boolean balance) {
        // Exactly one panel and one underline are shown; the hidden underline is INVISIBLE rather
        // than GONE, so the tab row keeps its layout.
        Lableleft.setVisibility(balance ? View.VISIBLE : View.GONE);
        Lableright.setVisibility(balance ? View.GONE : View.VISIBLE);
        tv_line_left.setVisibility(balance ? View.VISIBLE : View.INVISIBLE);
        tv_line_right.setVisibility(balance ? View.INVISIBLE : View.VISIBLE);
        // The selected tab takes the App colour, the other the editinfo colour.
        account_balance_tab.setTextColor(getResources().getColor(balance ? R.color.App : R.color.editinfo));
        account_jifen_tab.setTextColor(getResources().getColor(balance ? R.color.editinfo : R.color.App));
    }

    private void ChangePayType(int type) {
        payType = type;
        // Only the chosen way shows the selected check; e.g. type 2 selects WeChat and clears
        // Alipay.
        zhifubao_img.setImageResource(type == 1 ? R.mipmap.chect_select : R.mipmap.chect_unselect);
        wechat_img.setImageResource(type == 2 ? R.mipmap.chect_select : R.mipmap.chect_unselect);
    }
}
