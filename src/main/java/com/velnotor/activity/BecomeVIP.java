/*
 * Sells driver membership for one of four periods: one, three or six months, or permanent.
 * getDatas fetches the four prices from Contact.SHOPPING into money and the price labels. Taps on
 * the period rows and pay icons only record buyTarget and payType and redraw the selection.
 * Vip_submit posts both values, with the matching price, to Contact.BUY_BAOXIAN. For Alipay or
 * WeChat, the reply goes to the inherited pay(), and payEnded refreshes the membership days once
 * BUY_BAOXIAN_OVER has heard the result. A balance payment needs no payment app, so the reply
 * alone confirms it.
 */
package com.velnotor.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.BasePayActivity;
import com.velnotor.base.Contact;
import com.velnotor.event.MessageEvent;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.DialogUtiles;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开通会员: membership for one, three or six months or for good, at the prices of the points shop's
 * offers (Contact.SHOPPING), paid with Alipay, WeChat or the balance as BuyBaoXian pays
 * (BUY_BAOXIAN with buyTarget 1 to 4, then BUY_BAOXIAN_OVER).
 */
public class BecomeVIP extends BasePayActivity {

    @BindView(R.id.Title_left)
    ImageView Title_back;
    @BindView(R.id.Title_title)
    TextView Title_title;
    @BindView(R.id.becomevip_ZFB)
    ImageView ic_zhifubao;
    @BindView(R.id.becomevip_WECHAT)
    ImageView ic_wechat;
    @BindView(R.id.becomevip_ICOME)
    ImageView ic_income;
    @BindView(R.id.rl_ordinary)
    RelativeLayout rl_ordinary;
    @BindView(R.id.rl_identity)
    RelativeLayout rl_identity;
    @BindView(R.id.become_onell)
    LinearLayout become_onell;
    @BindView(R.id.become_onemouth)
    TextView become_onemouth;
    @BindView(R.id.become_onemoney)
    TextView become_onemoney;
    @BindView(R.id.become_threell)
    LinearLayout become_threell;
    @BindView(R.id.become_threemouth)
    TextView become_threemouth;
    @BindView(R.id.become_threemoney)
    TextView become_threemoney;
    @BindView(R.id.become_sixll)
    LinearLayout become_sixll;
    @BindView(R.id.become_sixmouth)
    TextView become_sixmouth;
    @BindView(R.id.become_sixmoney)
    TextView become_sixmoney;
    @BindView(R.id.become_neverll)
    LinearLayout become_neverll;
    @BindView(R.id.become_nevermouth)
    TextView become_nevermouth;
    @BindView(R.id.become_nevermoney)
    TextView become_nevermoney;
    @BindView(R.id.become_onemoney_company)
    TextView become_onemoney_company;

    /** The prices of one, three, six months and for good, in the order of buyTarget 1 to 4. */
    private String[] money = new String[4];
    /**
     * Period chosen, 1 to 4, and also the index plus one into money. It starts at 1, the one-month
     * period, until a row is tapped.
     */
    private int buyTarget = 1;
    /**
     * 1 Alipay, 2 WeChat, 3 balance; starts at 1.
     */
    private int payType = 1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_become_vip;
    }

    @Override
    protected void initViews() {
        Title_back.setVisibility(View.VISIBLE);
        Title_title.setVisibility(View.VISIBLE);
        Title_title.setText("开通会员");
    }

    @Override
    protected String payEndUrl() {
        return Contact.BUY_BAOXIAN_OVER;
    }

    /**
     * Runs after the server accepts the Alipay or WeChat result. It sends the same 更新司管会员天数 event
     * as the balance path but leaves the screen open.
     */
    @Override
    protected void payEnded() {
        MessageEvent event = new MessageEvent();
        event.setMessage("更新司管会员天数");
        MainActivity.main.getCompany(event);
    }

    @Override
    protected void getDatas() {
        // Until this reply arrives, every slot of money is null and the price labels keep their
        // layout text.
        Map<String, Object> map = new HashMap<>();
        map.put("tokenCode", Utiles.GetClientId(this));
        HttpUtils.getInstance(this).post(Contact.SHOPPING, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Log.e("BecomeVIP", "error");
            }

            @Override
            public void Success(Request request, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("success") == 1) {
                        JSONObject object = jsonObject.getJSONObject("object");
                        // The array order must match buyTarget: money[0] is one month and money[3]
                        // is permanent.
                        money = new String[]{object.getString("oneMonthMoney"), object.getString("threeMonthMoney"),
                                object.getString("sixMonthMoney"), object.getString("foreverMoney")};
                        become_onemoney.setText(money[0] + "元");
                        become_threemoney.setText(money[1] + "元");
                        become_sixmoney.setText(money[2] + "元");
                        become_nevermoney.setText(money[3] + "元");
                    } else {
                        showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.Title_left, R.id.become_onell, R.id.become_threell, R.id.become_sixll, R.id.become_neverll,
            R.id.Vip_submit, R.id.becomevip_zhifubao, R.id.becomevip_wechat, R.id.becomevip_icome})
    void Client(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                new MyQuit(this);
                break;
            // The rows map to buyTarget 1 to 4 in the same order as money.
            case R.id.become_onell:
                ChangeMonth(1);
                break;
            case R.id.become_threell:
                ChangeMonth(2);
                break;
            case R.id.become_sixll:
                ChangeMonth(3);
                break;
            case R.id.become_neverll:
                ChangeMonth(4);
                break;
            // Choosing an icon only records the way to pay; nothing is sent until Vip_submit.
            case R.id.becomevip_zhifubao:
                ChangePayType(1);
                break;
            case R.id.becomevip_wechat:
                ChangePayType(2);
                break;
            case R.id.becomevip_icome:
                ChangePayType(3);
                break;
            // Submits whatever period and payment were last chosen, or the defaults of 1 and 1.
            case R.id.Vip_submit:
                buyVip();
                break;
        }
    }

    /** Marks the picked period (buyTarget 1 to 4) and greys the others. */
    private void ChangeMonth(int target) {
        buyTarget = target;
        LinearLayout[] lls = {become_onell, become_threell, become_sixll, become_neverll};
        TextView[][] texts = {{become_onemouth, become_onemoney}, {become_threemouth, become_threemoney},
                {become_sixmouth, become_sixmoney}, {become_nevermouth, become_nevermoney}};
        // Example: target 3 gives picked only at i 2. The six-month row gets shape_text_bg and
        // App-coloured text, and the other three rows are greyed.
        for (int i = 0; i < lls.length; i++) {
            boolean picked = i == target - 1;
            lls[i].setBackgroundResource(picked ? R.drawable.shape_text_bg : R.drawable.shape_text_bg_gray);
            for (TextView text : texts[i]) {
                // Resources.getColor(int) is the older, theme-less form of this lookup.
                text.setTextColor(getResources().getColor(picked ? R.color.App : R.color.login_edit));
            }
        }
    }

    /** 1 Alipay, 2 WeChat, 3 the balance. */
    private void ChangePayType(int type) {
        payType = type;
        // Exactly one icon shows chect_select, the one whose number equals type.
        ic_zhifubao.setImageResource(type == 1 ? R.mipmap.chect_select : R.mipmap.chect_unselect);
        ic_wechat.setImageResource(type == 2 ? R.mipmap.chect_select : R.mipmap.chect_unselect);
        ic_income.setImageResource(type == 3 ? R.mipmap.chect_select : R.mipmap.chect_unselect);
    }

    private void buyVip() {
        // type is copied so a pay icon tapped while the request is out does not change how its
        // reply is handled.
        final int type = payType;
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("rechargeWay", type);
        map.put("tokenCode", Utiles.GetClientId(this));
        // Example: buyTarget 2 sends money[1], the threeMonthMoney that getDatas loaded.
        map.put("rechargeMoney", money[buyTarget - 1]);
        map.put("buyTarget", buyTarget);
        HttpUtils.getInstance(this).post(Contact.BUY_BAOXIAN, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Log.e("Error", e.toString());
            }

            @Override
            public void Success(Request request, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Three outcomes: a refusal shows the server's message; Alipay or WeChat goes
                    // on to pay(); a balance payment is already settled by this reply.
                    if (jsonObject.getInt("success") != 1) {
                        showToast(jsonObject.getString("message"));
                    } else if (type != 3) {
                        pay(type, result);
                    } else {
                        //余额支付
                        DialogUtiles.CustomDialog(BecomeVIP.this, "会员开通成功", "确定", new View.OnClickListener() {
                            // Confirming refreshes the membership days through MainActivity.main
                            // and closes the screen.
                            @Override
                            public void onClick(View view) {
                                MessageEvent event = new MessageEvent();
                                event.setMessage("更新司管会员天数");
                                MainActivity.main.getCompany(event);
                                BecomeVIP.this.finish();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
