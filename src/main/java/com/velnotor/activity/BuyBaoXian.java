/*
 * Sells an insurance plan. It loads the four plan prices from the server, shows each with a
 * per-day figure, and lets the user pick a plan and a payment method. Buying follows a fixed
 * order: a confirmation dialog, then a server status check in getBaoxianParam, then the
 * declaration screen opened by showWeb. Only when that screen returns result 1 does GetAli place
 * the order. Alipay results come back through mHandler and WeChat results through a broadcast, and
 * both end in finishRechargeByDrivers, which reports the outcome to the server. The chosen plan is
 * held in rechargeMoney and buyTarget, and the chosen method in payType.
 */
package com.velnotor.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.bean.JsonToNetWork;
import com.velnotor.event.MessageEvent;
import com.velnotor.model.PayResult;
import com.velnotor.model.ReturnMobile;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.AgreementDialog;
import com.velnotor.util.DialogUtiles;
import com.velnotor.util.MyIntent;
import com.velnotor.util.Utiles;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyBaoXian extends BaseActivity {


    @BindView(R.id.Title_title)
    TextView Title_title;
    @BindView(R.id.Title_left)
    ImageView Title_back;

    @BindView(R.id.baoxian_name)
    TextView tv_name;

    /**
     * Prices of the three-, six- and twelve-month plans, kept as the server's strings and parsed
     * with Float or Double where they are used. They stay null until showinfo runs.
     */
    String yearInsuranceMoney;
    String sixInsuranceMoney;
    String threeInsuranceMoney;
    /**
     * The one-month price is read with getInt, unlike the other three, so it is the only price
     * held as a number.
     */
    int oneInsuranceMoney;

    @BindView(R.id.baoxian_nums)
    TextView Tv_Nums;

    String insuranceCorp;

    /**
     * Value of Message.what that marks a message as an Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.baoxian_onell)
    LinearLayout baoxian_onell;
    @BindView(R.id.baoxian_threell)
    LinearLayout baoxian_threell;
    @BindView(R.id.baoxian_sixll)
    LinearLayout baoxian_sixll;
    @BindView(R.id.baoxian_neverll)
    LinearLayout baoxian_neverll;

    @BindView(R.id.baoxian_onemoney)
    TextView Tv_Money_one;
    @BindView(R.id.baoxian_threemoney)
    TextView Tv_Money_three;
    @BindView(R.id.baoxian_sixmoney)
    TextView Tv_Money_six;
    @BindView(R.id.baoxian_nevermoney)
    TextView Tv_Money_never;

    @BindView(R.id.zhekou_one)
    TextView zhekou_one;
    @BindView(R.id.zhekou_three)
    TextView zhekou_three;
    @BindView(R.id.zhekou_six)
    TextView zhekou_six;
    @BindView(R.id.zhekou_never)
    TextView zhekou_never;

    @BindView(R.id.baoxian_onemouth)
    TextView Tv_Mouth_one;
    @BindView(R.id.baoxian_threemouth)
    TextView Tv_Mouth_three;
    @BindView(R.id.baoxian_sixmouth)
    TextView Tv_Mouth_six;
    @BindView(R.id.baoxian_nevermouth)
    TextView Tv_Mouth_never;

    @BindDrawable(R.drawable.shape_text_bg)
    Drawable shape_text_bg;

    @BindColor(R.color.login_edit)
    int login_edit;
    @BindColor(R.color.App)
    int thumcolor;

    /**
     * Amount sent with the order. It is set from the one-month price in showinfo and replaced by
     * ChangeMonth when a plan row is tapped.
     */
    private double rechargeMoney;
    /**
     * Plan code sent with the order: 6, 7, 8 and 9 for the one-, three-, six- and twelve-month
     * plans. The default 6 matches the one-month amount that showinfo loads first.
     */
    private int buyTarget = 6;
    /**
     * Payment method: 1 Alipay, 2 WeChat, 3 the method GetAli treats as complete as soon as the
     * order succeeds. GetAli reads it only after the declaration screen returns.
     */
    private int payType = 1;
    String url;

    @BindView(R.id.baoxian_ZFB)
    ImageView ic_zhifubao;
    @BindView(R.id.baoxian_WECHAT)
    ImageView ic_wechat;
    @BindView(R.id.baoxian_ICOME)
    ImageView ic_income;

    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * activity, which is the main thread. The Alipay worker thread posts its result here, so the
     * result dialogs are shown on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Message.obj is an Object, so the map that payV2 returned has to be cast
                    // back, which is unchecked.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        DialogUtiles.CustomDialog(BuyBaoXian.this, "支付成功", "知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            // The trade number sits in the nested
                                            // alipay_trade_app_pay_response object inside the
                                            // result string and is reported with result 1. If that
                                            // JSON cannot be parsed, the error is only printed and
                                            // nothing is reported.
                                            JSONObject jsonObject = new JSONObject(resultInfo).getJSONObject("alipay_trade_app_pay_response");
                                            String out_trade_no = jsonObject.getString("out_trade_no");
                                            finishRechargeByDrivers(1, out_trade_no);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                        );
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        DialogUtiles.CustomDialog(BuyBaoXian.this, "支付失败", "知道了", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {
                                        // Any other status is reported as result 0 with an empty
                                        // trade number.
                                        finishRechargeByDrivers(0, "");
                                    }
                                }
                        );
                    }
                    break;
                }
            }
        }
    };

    /**
     * The WeChat API is registered with APP_ID here, before any WeChat payment can be sent. The
     * receiver for WeChat payment results is also registered here.
     */
    @Override
    protected void initViews() {
        Title_title.setVisibility(View.VISIBLE);
        Title_title.setText("购买保险");
        Title_back.setVisibility(View.VISIBLE);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(APP_ID);
        registBroadcast();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_buy_baoxian;
    }

    /**
     * Fetches the plan prices. The dialog opened by showDialog is closed by canDialog in both
     * callbacks. On error the failure is only logged, so the prices keep their defaults.
     */
    @Override
    protected void getDatas() {
        showDialog();
        HttpUtils.getInstance(this).get(Contact.BAOXIAN, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Log.e("buybaoxian", "error");
                canDialog();
            }

            @Override
            public void Success(Request request, String result) {
                Log.d("Success", result);
                canDialog();
                showinfo(result);
            }
        });

    }

    /**
     * Plan rows map to ChangeMonth 1, 3 and 6, and 0 for the year plan. Payment rows set payType
     * before redrawing the check marks, which keeps the field and the icons in step.
     */
    @OnClick({R.id.Title_left, R.id.baoxian_submit,
            R.id.baoxian_onell, R.id.baoxian_threell, R.id.baoxian_sixll, R.id.baoxian_neverll,
            R.id.baoxian_zhifubao, R.id.baoxian_wechat, R.id.baoxian_icome})
    void Client(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                finish();
                break;
            case R.id.baoxian_onell:
                ChangeMonth(1);
                break;
            case R.id.baoxian_threell:
                ChangeMonth(3);
                break;
            case R.id.baoxian_sixll:
                ChangeMonth(6);
                break;
            case R.id.baoxian_neverll:
                ChangeMonth(0);
                break;
            case R.id.baoxian_zhifubao:
                payType = 1;
                ChangePayType(payType);
                break;
            case R.id.baoxian_wechat:
                payType = 2;
                ChangePayType(payType);
                break;
            case R.id.baoxian_icome:
                payType = 3;
                ChangePayType(payType);
                break;
            case R.id.baoxian_submit:
                // Only the second listener passed to the dialog continues the purchase; the first
                // does nothing.
                DialogUtiles.CustomDialog(BuyBaoXian.this, "是否确认购买保险", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //保险声明 之后才能进入
                        getBaoxianParam();
                    }
                });
                break;
        }
    }

    /**
     * Opens the insurance declaration page (WEB with Type=3) in AgreementDialog. The 1 passed here
     * is the request code that onActivityResult compares requestCode against.
     */
    private void showWeb() {
        Bundle bundle = new Bundle();
        bundle.clear();
        url = Contact.WEB + "?Type=3";
        bundle.putString("url", url);
        bundle.putString("title", "保险声明");
        new MyIntent(this, AgreementDialog.class, bundle, 1);
    }

    /**
     * Handles the price response. With success 1 it fills the price, count and per-day views; with
     * 0 it shows the server message; any other code is ignored. JSON errors are only printed.
     */
    private void showinfo(String typeResponse) {
        try {
            JSONObject jsonObject = new JSONObject(typeResponse);
            int success = jsonObject.getInt("success");
            if (success == 1) {
                JSONObject object = jsonObject.getJSONObject("object");

                oneInsuranceMoney = object.getInt("oneInsuranceMoney");
                threeInsuranceMoney = object.getString("threeInsuranceMoney");
                sixInsuranceMoney = object.getString("sixInsuranceMoney");
                yearInsuranceMoney = object.getString("yearInsuranceMoney");
                int insuranceNum = object.getInt("insuranceNum");
                insuranceCorp = object.getString("insuranceCorp");

                Tv_Money_one.setText(oneInsuranceMoney + "元");
                Tv_Money_three.setText(threeInsuranceMoney + "元");
                Tv_Money_six.setText(sixInsuranceMoney + "元");
                Tv_Money_never.setText(yearInsuranceMoney + "元");
                Tv_Nums.setText("全国已开通此功能" + insuranceNum + "人");

                // Resets the amount to the one-month price to match the default buyTarget 6.
                // Paying without touching a plan row therefore buys one month.
                rechargeMoney = Double.valueOf(oneInsuranceMoney);

                tv_name.setText("套餐选择(" + insuranceCorp + "承保)");


                // Each per-day figure is the price divided by 30, 90, 180 or 365 days and rounded
                // to two places. For example, a one-month price of 50 gives 50 / 30 ≈ 1.6667,
                // shown as "1.67". A year price of 365 gives 1.0, shown as "1.0" because the
                // Double is concatenated as it stands.
                Double one = round((oneInsuranceMoney / 30F), 2);
                zhekou_one.setText("折合" + one + "元/每天");

                Double three = round((Float.parseFloat(threeInsuranceMoney) / 90F), 2);
                zhekou_three.setText("折合" + three + "元/每天");

                Double six = round((Float.parseFloat(sixInsuranceMoney) / 180F), 2);
                zhekou_six.setText("折合" + six + "元/每天");

                Double perDay = round((Float.parseFloat(yearInsuranceMoney) / 365F), 2);
                zhekou_never.setText("折合" + perDay + "元/每天");

            } else if (success == 0) {
                showToast(jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds half up to scale decimal places. Building the BigDecimal from Double.toString gives
     * it the double's shortest decimal text rather than its exact binary value, so 2.675 rounds to
     * 2.68 instead of 2.67. Dividing by one at the given scale is what applies the rounding. A
     * negative scale throws IllegalArgumentException.
     */
    public static double round(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(value));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Only request code 1 with result code 1, meaning the declaration screen from showWeb returned
     * 1, places the order with the current payType. Any other result, including leaving that
     * screen another way, does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            GetAli(payType);
        }
    }

    /**
     * Posts the order with the user id, client token, method, amount and plan code. When success
     * is 1 it branches on the method; otherwise it shows the server message as a toast. Network
     * errors are only logged.
     */
    private void GetAli(final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("rechargeWay", type);
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("rechargeMoney", rechargeMoney);
        map.put("buyTarget", buyTarget);

        HttpUtils.getInstance(this).post(Contact.BUY_BAOXIAN, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Log.e("Error", e.toString());
            }

            @Override
            public void Success(Request request, String result) {
                Log.d("success", result);
                ReturnMobile mobile = new Gson().fromJson(result, ReturnMobile.class);
                if (mobile.getSuccess() == 1) {
                    if (type == 1) {
                        //支付宝支付
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject object = jsonObject.getJSONObject("object");
                            final String sign = object.getString("sign");
                            // PayTask.payV2 blocks until the user finishes in Alipay, so it runs
                            // on a new thread. Its result map is handed to mHandler under
                            // SDK_PAY_FLAG.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(BuyBaoXian.this);
                                    Map<String, String> result = alipay.payV2(sign, true);
                                    Log.i("", "run: " + result.toString());

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (type == 2) {
                        //微信支付
                        Map<String, String> map = JsonToNetWork.wxPay(result);
                        // The WeChat trade number is kept on the application object because the
                        // outcome arrives later through MyBroadcastReceiver, which reads it back
                        // for finishRechargeByDrivers.
                        App.application.setWxPayID(map.get("out_trade_no"));

                        // The request is filled from the server's prepay fields. packageValue is
                        // the fixed "Sign=WXPay" that the WeChat SDK expects. sendReq only hands
                        // the request over; no result comes back here.
                        PayReq req = new PayReq();
                        req.appId = map.get("appid");
                        req.partnerId = map.get("mch_id");
                        req.prepayId = map.get("prepay_id");
                        req.nonceStr = map.get("nonce_str");
                        req.timeStamp = map.get("timestamp");
                        req.packageValue = "Sign=WXPay";
                        req.sign = map.get("sign2");
                        req.extData = "app data";
                        api.sendReq(req);
                    } else if (type == 3) {
                        //余额支付
                        DialogUtiles.CustomDialog(BuyBaoXian.this, "保险购买成功", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This path makes no report through finishRechargeByDrivers. It
                                // passes MainActivity the same event that finishRechargeByDrivers
                                // sends, then closes the screen.
                                MessageEvent event = new MessageEvent();
                                event.setMessage("保险");
                                MainActivity.main.getCompany(event);
                                BuyBaoXian.this.finish();
                            }
                        });
                    }
                } else {
                    // A server-side failure shows the returned message and leaves the screen open.
                    Toast.makeText(BuyBaoXian.this, mobile.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Reports the payment outcome to BUY_BAOXIAN_OVER. Result 1 is sent with the trade number,
     * result 0 with an empty one. It uses AsyncHttpClient with an extra header rather than
     * HttpUtils. On success it passes MainActivity an event; a failure is only logged. The
     * activity stays open in both cases.
     */
    private void finishRechargeByDrivers(int result, String rechargebillNum) {
        // The last two arguments set the HTTP and HTTPS ports, 80 and 443.
        AsyncHttpClient client = new AsyncHttpClient(true, 80, 443);
        RequestParams rp = new RequestParams();
        client.addHeader("jdsf", "YOUR_HEADER_TOKEN");
        rp.put("tokenCode", Utiles.GetClientId(this));
        rp.put("result", result);
        rp.put("rechargebillNum", rechargebillNum);
        client.post(Contact.BUY_BAOXIAN_OVER, rp, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.e("日志", "支付结果通知服务器" + responseString);
                MessageEvent event = new MessageEvent();
                event.setMessage("保险");
                MainActivity.main.getCompany(event);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("日志", "支付结果失败" + responseString);
            }
        });
    }

    /**
     * Works in two passes: it grays every card except the chosen one, then highlights the chosen
     * card and sets the amount and plan code. For example, ChangeMonth(3) grays the one, six and
     * year cards, highlights three, sets rechargeMoney to the parsed threeInsuranceMoney and sets
     * buyTarget to 7. Month 0 stands for the year plan. It relies on showinfo having filled the
     * prices.
     */
    private void ChangeMonth(int month) {
        if (month != 1) {
            baoxian_onell.setBackgroundResource(R.drawable.shape_text_bg_gray);
            Tv_Mouth_one.setTextColor(login_edit);
            Tv_Money_one.setTextColor(login_edit);
        }
        if (month != 3) {
            baoxian_threell.setBackgroundResource(R.drawable.shape_text_bg_gray);
            Tv_Mouth_three.setTextColor(login_edit);
            Tv_Money_three.setTextColor(login_edit);
        }
        if (month != 6) {
            baoxian_sixll.setBackgroundResource(R.drawable.shape_text_bg_gray);
            Tv_Mouth_six.setTextColor(login_edit);
            Tv_Money_six.setTextColor(login_edit);
        }
        if (month != 0) {
            baoxian_neverll.setBackgroundResource(R.drawable.shape_text_bg_gray);
            Tv_Mouth_never.setTextColor(login_edit);
            Tv_Money_never.setTextColor(login_edit);
        }
        switch (month) {
            case 1:
                rechargeMoney = Double.valueOf(oneInsuranceMoney);
                buyTarget = 6;
                baoxian_onell.setBackgroundDrawable(shape_text_bg);
                Tv_Mouth_one.setTextColor(thumcolor);
                Tv_Money_one.setTextColor(thumcolor);
                break;
            case 3:
                rechargeMoney = Double.valueOf(threeInsuranceMoney);
                buyTarget = 7;
                baoxian_threell.setBackgroundDrawable(shape_text_bg);
                Tv_Mouth_three.setTextColor(thumcolor);
                Tv_Money_three.setTextColor(thumcolor);
                break;
            case 6:
                rechargeMoney = Double.valueOf(sixInsuranceMoney);
                buyTarget = 8;
                baoxian_sixll.setBackgroundDrawable(shape_text_bg);
                Tv_Mouth_six.setTextColor(thumcolor);
                Tv_Money_six.setTextColor(thumcolor);
                break;
            case 0:
                rechargeMoney = Double.valueOf(yearInsuranceMoney);
                buyTarget = 9;
                baoxian_neverll.setBackgroundDrawable(shape_text_bg);
                Tv_Mouth_never.setTextColor(thumcolor);
                Tv_Money_never.setTextColor(thumcolor);
                break;
        }
    }


    /**
     * Uses the same two-pass pattern for the check marks. Type 2, for example, unmarks Alipay and
     * the third method, then marks WeChat. It changes only the icons; callers set payType.
     */
    private void ChangePayType(int type) {
        if (type != 1) {
            ic_zhifubao.setImageResource(R.mipmap.chect_unselect);
        }
        if (type != 2) {
            ic_wechat.setImageResource(R.mipmap.chect_unselect);
        }
        if (type != 3) {
            ic_income.setImageResource(R.mipmap.chect_unselect);
        }
        switch (type) {
            case 1:
                ic_zhifubao.setImageResource(R.mipmap.chect_select);
                break;
            case 2:
                ic_wechat.setImageResource(R.mipmap.chect_select);
                break;
            case 3:
                ic_income.setImageResource(R.mipmap.chect_select);
                break;
        }
    }

    /**
     * api is created in initViews. BROADCAST_ACTION is the only action the receiver's filter
     * accepts, and a matching broadcast is expected to carry a "result" extra.
     */
    private IWXAPI api;
    private String BROADCAST_ACTION = "ACTION_WECHATPAY";
    private static String APP_ID = "YOUR_WECHAT_APP_ID";
    MyBroadcastReceiver mBroadcastReceiver = null;

    /**
     * Called once from initViews. The receiver is kept in mBroadcastReceiver so unregistBroadcast
     * can remove it.
     */
    private void registBroadcast() {
        mBroadcastReceiver = new MyBroadcastReceiver();
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION);
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Reads the "result" extra, and only the exact text "成功" counts as success. Success reports 1
     * with the stored WeChat trade number and leaves the receiver registered. Failure reports 0
     * and unregisters the receiver right after showing its dialog, so later broadcasts are not
     * received.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("result");
            if (result.equals("成功")) {
                DialogUtiles.CustomDialog(BuyBaoXian.this, "支付成功", "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishRechargeByDrivers(1, App.application.getWxPayID());
                    }
                });
            } else {
                DialogUtiles.CustomDialog(BuyBaoXian.this, "支付失败", "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishRechargeByDrivers(0, "");
                    }
                });
                unregistBroadcast();
            }
        }
    }

    private void unregistBroadcast() {
        // The null check skips unregistering when registBroadcast has not run.
        if (null != mBroadcastReceiver) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Checks with the server, using the user id and token, whether the purchase may go ahead. Code
     * 1 opens the declaration, 0 shows the server message, and 2 offers to open DriverInfo. Other
     * codes and JSON errors do nothing, and network errors are only logged.
     */
    private void getBaoxianParam() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        HttpUtils.getInstance(this).post(Contact.BAOXIAN_STATES, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Log.e("Error", e.toString());
            }

            @Override
            public void Success(Request request, String result) {
                Log.d("Success", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int success = jsonObject.getInt("success");
                    if (success == 1) {
                        showWeb();
                    } else if (success == 0) {
                        showToast(jsonObject.getString("message"));
                    } else if (success == 2) {
                        DialogUtiles.CustomDialog(BuyBaoXian.this, "您有未认证信息，请先到个人中心完成信息认证", "确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Request code 101 is not checked by onActivityResult, so
                                        // returning from DriverInfo does not resume the purchase.
                                        new MyIntent(BuyBaoXian.this, DriverInfo.class, 101);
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
