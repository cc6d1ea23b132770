/*
 * Driver login screen. Client reads the phone and password on every click, opens the register or
 * reset flow, or validates and starts login. A valid login first opens AgreementDialog for result
 * with request code 1. onActivityResult runs Login only when that dialog returns result 1, using
 * the values captured at click time. A successful response stores the driver's id, account and
 * login flag, sets App.isBack, starts MainActivity, posts a login event on EventBus and calls
 * MyQuit. Tv_submit is passed to Utiles.changed with false when an attempt starts, and with true
 * when the attempt ends.
 */
package com.velnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.event.MessageEvent;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.AgreementDialog;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class Login_Aty extends BaseActivity {
    @BindView(R.id.login_phone_edit)
    EditText Ed_phone;
    @BindView(R.id.login_pwd_edit)
    EditText Ed_pwd;
    @BindView(R.id.login_submit)
    TextView Tv_submit;
    /**
     * These hold the last clicked values, because the login request runs later from
     * onActivityResult.
     */
    String StrPhone = "";
    String StrPwd = "";
    String StrUUid = "";
    private String Addr = "isFirst";
    String url;

    @Override
    protected void initViews() {


    }

    @Override
    protected void getDatas() {
        // The client id is sent as tokenCode on login.
        StrUUid = Utiles.GetClientId(Login_Aty.this);

    }

    @OnClick({R.id.login_forget_pwd, R.id.login_submit, R.id.regist_submit})
    void Client(View view) {
        // Read on every click, including register and forgot-password, so the fields keep the most
        // recent input.
        StrPhone = Ed_phone.getText().toString().trim();
        StrPwd = Ed_pwd.getText().toString().trim();
        Bundle bundle;
        switch (view.getId()) {
            case R.id.login_forget_pwd:
                bundle = new Bundle();
                // RegistActivityy is told which flow to run by the type value.
                bundle.putString("type", "重置密码");
                new MyIntent(Login_Aty.this, RegistActivityy.class, bundle);
                break;
            case R.id.regist_submit:
                bundle = new Bundle();
                bundle.putString("type", "注册");
                new MyIntent(Login_Aty.this, RegistActivityy.class, bundle);
                break;
            case R.id.login_submit:
                // Only the length is checked: exactly 11 characters of any kind passes. The
                // password only has to be non-empty after trimming.
                if (StrPhone.length() == 11) {
                    if (StrPwd.length() != 0) {
                        Utiles.changed(Tv_submit,false);
                        bundle = new Bundle();
                        url = (Contact.WEB + "?Type=6");
                        bundle.putString("url",url);
                        bundle.putString("title","隐私协议");
                        // Request code 1 ties the dialog's result to the check in
                        // onActivityResult.
                        new MyIntent(Login_Aty.this, AgreementDialog.class,bundle, 1);

                    } else {
                        showToast("密码格式不正确");
                    }
                } else {
                    showToast("手机号不正确");
                }
                break;
        }
    }

    /**
     * 司机登陆
     */
    private void Login(String DriverPhone, String PassWord) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobileType",1);
        map.put("driverPhone", DriverPhone);
        map.put("password", PassWord);
        map.put("tokenCode",StrUUid);
        map.put("driverLongitude", App.longitude);
        map.put("driverLatitude", App.latitude);

        HttpUtils.getInstance(Login_Aty.this).post(Contact.LOGIN, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Utiles.changed(Tv_submit,true);
                showToast("服务器未连接");
            }

            @Override
            public void Success(Request request, String json) {
               Utiles.changed(Tv_submit,true);
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("success") == 1) {

                        JSONObject driver = object.getJSONObject("object");
                        long driverId = driver.getLong("id");
                        String account = driver.getString("contact").trim();
                        // getString returns the text "null" for a JSON null, so that text is not
                        // saved as the account.
                        if(account!=null&&!account.equals("null")){
                            Utiles.saveAccount(Login_Aty.this,account);
                        }
                        Utiles.saveID(Login_Aty.this, driverId);
                        Utiles.saveLogin(Login_Aty.this, true);
                        App.isBack = true;
                        // MainActivity.main is a static reference and must already be set before a
                        // login succeeds.
                        MainActivity.main.Startworking();
                        new MyIntent(Login_Aty.this, MainActivity.class);
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage("登录成功");
                        messageEvent.setDesc("");
                        EventBus.getDefault().post(messageEvent);
                        new MyQuit(Login_Aty.this);
                    } else if (object.getInt("success") == 0) {
                        showToast(object.getString("message"));
                    }else if(object.getInt("success") == -2 || object.getInt("success") == -3 ){
                        ToastUtils.showShort(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode,  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1){
            // Any result other than 1 from the agreement dialog aborts the login and restores the
            // submit button.
            if(resultCode == 1){
                Login(StrPhone, StrPwd);
            }else{
                Utiles.changed(Tv_submit,true);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back does nothing until a successful login sets App.isBack.
        if(App.isBack){
            super.onBackPressed();
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

}
