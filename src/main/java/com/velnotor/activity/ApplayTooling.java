/*
 * Lets the driver order work clothes and pay for them. getDatas loads the clothes' description and
 * price into txt_desc. Tapping Alipay or WeChat posts the order to Contact.BUY_Tooling with the
 * chosen size, city and detailed address. On a success reply, the inherited pay() hands the reply
 * to the chosen payment app. BasePayActivity then reports how the payment ended to payEndUrl(),
 * here Contact.BUY_Tooline_end.
 */
package com.velnotor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BasePayActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工装申请: the driver picks the size (L or XL), his city and the detailed address, and pays for his
 * work clothes with Alipay or WeChat (Tooling_Detail, BUY_Tooling, then BUY_Tooline_end).
 */
public class ApplayTooling extends BasePayActivity {

    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_L)
    RadioButton radio_L;
    @BindView(R.id.radio_XL)
    RadioButton radio_XL;
    @BindView(R.id.txt_desc)
    TextView txt_desc;
    @BindView(R.id.detail_addr)
    TextView tv_detail;
    @BindView(R.id.tv_Address)
    TextView tv_addr;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_applay_tooling;
    }

    @Override
    protected void initViews() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("工装申请");
    }

    /**
     * BasePayActivity posts the paid or unpaid result here once the driver closes the pay-result
     * dialog.
     */
    @Override
    protected String payEndUrl() {
        return Contact.BUY_Tooline_end;
    }

    @Override
    protected void getDatas() {
        // Only fills the description. If the request or the JSON fails, the error is logged and
        // txt_desc keeps its layout text.
        HttpUtils.getInstance(this).get(Contact.Tooling_Detail, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Log.e("ApplayTooling", "error");
            }

            @Override
            public void Success(Request request, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("success") == 1) {
                        JSONObject object = jsonObject.getJSONObject("object");
                        // The price is appended as a Java double, so a clothesMoney of 120 shows
                        // as "价格：120.0元" under the description.
                        txt_desc.setText(object.getString("clothesDesc") + "\n价格：" + object.getDouble("clothesMoney") + "元");
                    } else {
                        // A reply with success other than 1 shows the server's message as a toast.
                        showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One handler for the back arrow, the city field, the clothes notes and both pay buttons.
     */
    @OnClick({R.id.Title_left, R.id.tv_Address, R.id.tooling_look, R.id.pay_zhifubao, R.id.pay_weixin})
    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                new MyQuit(this);
                break;
            case R.id.tv_Address:   //定位所在城市
                // Fills the city from App.city as it stands when tapped. If App.city has not been
                // set, the field gets whatever it holds.
                tv_addr.setText(App.city);
                break;
            case R.id.tooling_look:
                Bundle bundle = new Bundle();
                // Type=5 selects the clothes notes page that AboutUs_Aty shows with the title
                // 工装说明.
                bundle.putString("url", Contact.WEB + "?Type=5");
                bundle.putString("title", "工装说明");
                new MyIntent(this, AboutUs_Aty.class, bundle);
                break;
            case R.id.pay_zhifubao:
                // The argument becomes rechargeWay and later the type passed to pay(): 1 is
                // Alipay, 2 is WeChat.
                buyTooling(1);
                break;
            case R.id.pay_weixin:
                buyTooling(2);
                break;
        }
    }

    /**
     * type is final so the callback can pass the same payment choice on to pay() after the reply
     * arrives.
     */
    private void buyTooling(final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        // XL only when its button is checked; otherwise, even with neither button checked, L is
        // sent.
        map.put("size", radio_XL.isChecked() ? "XL" : "L");
        // Both address fields are sent as displayed, even if empty.
        map.put("address", tv_addr.getText().toString());
        map.put("detailAddress", tv_detail.getText().toString());
        map.put("rechargeWay", type);
        HttpUtils.getInstance(this).post(Contact.BUY_Tooling, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Log.e("Error", e.toString());
            }

            @Override
            public void Success(Request request, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("success") == 1) {
                        // pay() reads the Alipay sign or the WeChat order from this same reply. A
                        // JSONException it throws lands in the catch below and is only printed.
                        pay(type, result);
                    } else {
                        showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
