/*
 * Base for screens that pay an order the server has already created. A subclass calls pay() with
 * the creating request's reply. Alipay runs on a worker thread and returns its result through
 * mHandler, while WeChat answers through the ACTION_WECHATPAY broadcast. Both routes end in
 * showPayResult. Its dialog posts the result and order number to the subclass's payEndUrl() and
 * then calls payEnded(). The receiver is registered in onCreate and unregistered in onDestroy, so
 * pay results only arrive while the screen exists.
 */
package com.velnotor.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.velnotor.bean.JsonToNetWork;
import com.velnotor.model.PayResult;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.DialogUtiles;
import com.velnotor.util.Utiles;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen that pays an order the server has started, with Alipay or WeChat, shows how it ended and
 * tells the server at payEndUrl() (Account, ApplayTooling, BecomeVIP).
 */
public abstract class BasePayActivity extends BaseActivity {
    /**
     * Tags the Message that carries an Alipay result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The action the receiver listens for; a WeChat result must be broadcast with this action to
     * reach the screen.
     */
    private static final String BROADCAST_ACTION = "ACTION_WECHATPAY";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created and registered in onCreate; pay() uses it to send WeChat requests, so pay() must not
     * run before onCreate.
     */
    private IWXAPI api;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 9000: paid; its out_trade_no is in result
                boolean paid = TextUtils.equals(payResult.getResultStatus(), "9000");
                String out_trade_no = "";
                // The order number is only read from a 9000 result. If that JSON cannot be parsed,
                // the paid result is still shown with an empty number.
                if (paid) {
                    try {
                        // The number sits at result → alipay_trade_app_pay_response →
                        // out_trade_no.
                        out_trade_no = new JSONObject(payResult.getResult()).getJSONObject("alipay_trade_app_pay_response").getString("out_trade_no");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                showPayResult(paid, out_trade_no);
            }
        }
    };

    /** WeChat's pay result, handed on by WXPayEntryActivity. */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any result other than 成功 counts as unpaid. The order number comes from the WeChat
            // branch of pay(), which stored it before sending the request.
            showPayResult("成功".equals(intent.getStringExtra("result")), App.application.getWxPayID());
        }
    };

    /** The path that hears how a payment ended. */
    protected abstract String payEndUrl();

    /** Called once the server has heard how the payment ended. */
    protected void payEnded() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat API must be registered before pay() calls sendReq.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(APP_ID);
        // Paired with the unregisterReceiver in onDestroy.
        registerReceiver(mBroadcastReceiver, new IntentFilter(BROADCAST_ACTION));
    }

    /** Pays the order in the server's reply: type 1 with Alipay (object.sign), 2 with WeChat. */
    protected void pay(int type, String result) throws JSONException {
        // Any type other than 1 takes the WeChat branch.
        if (type == 1) {
            //支付宝支付
            final String sign = new JSONObject(result).getJSONObject("object").getString("sign");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    // payV2 blocks until Alipay returns, so it runs off the main thread. Its
                    // result map is handed to mHandler.
                    msg.obj = new PayTask(BasePayActivity.this).payV2(sign, true);
                    mHandler.sendMessage(msg);
                }
            }).start();
        } else {
            //微信支付
            Map<String, String> map = JsonToNetWork.wxPay(result);
            // Saved on the application because the WeChat result arrives later through the
            // broadcast, which reads it back.
            App.application.setWxPayID(map.get("out_trade_no"));
            PayReq req = new PayReq();
            req.appId = map.get("appid");
            req.partnerId = map.get("mch_id");
            req.prepayId = map.get("prepay_id");
            req.nonceStr = map.get("nonce_str");
            req.timeStamp = map.get("timestamp");
            // WeChat app pay expects this fixed package value, and the signature is taken from the
            // server's sign2 field.
            req.packageValue = "Sign=WXPay";
            req.sign = map.get("sign2");
            req.extData = "app data";
            api.sendReq(req);
        }
    }

    /** Shows how the payment ended; 知道了 tells the server: 1 paid, with the order's number; 0 not paid. */
    private void showPayResult(final boolean paid, final String rechargebillNum) {
        // Nothing is reported to the server until the driver taps 知道了.
        DialogUtiles.CustomDialog(this, paid ? "支付成功" : "支付失败", "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", Utiles.getID(BasePayActivity.this));
                map.put("tokenCode", Utiles.GetClientId(BasePayActivity.this));
                // An unpaid result is sent as 0 with an empty rechargebillNum.
                map.put("result", paid ? 1 : 0);
                map.put("rechargebillNum", paid ? rechargebillNum : "");
                HttpUtils.getInstance(BasePayActivity.this).post(payEndUrl(), map, new HttpUtils.HttpCallBack() {
                    @Override
                    public void Error(IOException e, Request request) {
                        Log.e("日志", "支付结果失败");
                    }

                    @Override
                    public void Success(Request request, String result) {
                        // Runs on any reply that reaches Success, whatever its content. A network
                        // error is only logged, and payEnded is skipped.
                        payEnded();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate.
        unregisterReceiver(mBroadcastReceiver);
    }
}
