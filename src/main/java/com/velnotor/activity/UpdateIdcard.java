/*
 * Collects a user's identity details: a name, an ID number and three photos, any of which may be
 * prefilled from the starting intent. Each photo tap registers a crop callback and starts the
 * camera flow. The callback previews the image and passes it to updateImg, which uploads it to one
 * of three endpoints chosen by position. Submission depends only on the agreement flag isReady,
 * which changeReady toggles; when it is set, updateDetail posts the name and number and sets
 * result code 1 on success. The text watchers keep DriverName and CardNumber current, and those
 * fields are what gets submitted.
 */
package com.velnotor.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.Contact;
import com.velnotor.model.ReturnMobile;
import com.velnotor.net.HttpUtils;
import com.velnotor.updatePic.PermissionCheckerDelegate;
import com.velnotor.updatePic.callback.CallbackManager;
import com.velnotor.updatePic.callback.CallbackType;
import com.velnotor.updatePic.callback.IGlobalCallback;
import com.velnotor.util.FileUtil;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateIdcard extends PermissionCheckerDelegate {

    @BindView(R.id.Title_left)
    ImageView Title_back;
    @BindView(R.id.activity_shop_apply_card1)
    ImageView cardUrl1;
    @BindView(R.id.activity_shop_apply_card2)
    ImageView cardUrl2;
    @BindView(R.id.activity_shop_apply_license)
    ImageView mLicense;
    @BindView(R.id.activity_shop_apply_name)
    EditText driverName;
    @BindView(R.id.activity_shop_apply_num)
    EditText cardnumber;
    /**
     * Shows the agreement state as a checked or unchecked image; tapping it flips isReady.
     */
    @BindView(R.id.cb_apply)
    ImageView cb_apply;
    @BindView(R.id.Title_title)
    TextView Title_title;
    /**
     * The starting intent's extras, or null when none were passed.
     */
    private Bundle bundle;
    private Context mContext;
    /**
     * Server-relative paths of the three existing photos, prefixed with Contact.IP when loaded.
     */
    private String card_zm ="";
    private String card_fm ="";
    private String card_sc ="";
    /**
     * Values submitted by updateDetail, seeded from the extras and then replaced on each edit.
     */
    private String DriverName ="";
    private String CardNumber ="";
    private String url = "";
    private static final String TAG = "UpdateIdcard";
    /**
     * Starts true, so the form can be submitted without touching the agreement toggle; each tap on
     * cb_apply inverts it.
     */
    private boolean isReady = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_idcard);
        ButterKnife.bind(this);
        mContext = this;
        initview();
    }

    @OnClick({R.id.Title_left, R.id.Title_right_tv, R.id.activity_shop_apply_card1, R.id.activity_shop_apply_card2,R.id.activity_shop_apply_license,R.id.activity_shop_apply_up,R.id.cb_apply})
    void Client(View view){
        switch (view.getId()){
            case R.id.Title_left:
                finish();
                break;
            case R.id.cb_apply:
                changeReady();
                break;
            // First photo: preview the cropped Uri, resolve it to a file and upload it with
            // position 0, the UPDATE_CARDPIC_Z endpoint.
            case R.id.activity_shop_apply_card1:
                //获取图片的uri;
                //用callback封装 在裁剪完成的方法中拿到裁剪完成后的图片的uri
                CallbackManager.getInstance()
                        .addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                            @Override
                            public void executeCallback(@Nullable Uri args) {
                                Glide.with(mContext).load(args).into(cardUrl1);
                                String path = FileUtil.getRealFilePath(UpdateIdcard.this,args);
                                File file = new File(path);
                                updateImg(file,0);
                            }
                        });
                startCameraWithCheck();
                break;
            // Second photo, shown in cardUrl2 and uploaded with position 1 for UPDATE_CARDPIC_F.
            case R.id.activity_shop_apply_card2:
                //获取图片的uri;
                //用callback封装 在裁剪完成的方法中拿到裁剪完成后的图片的uri
                CallbackManager.getInstance()
                        .addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                            @Override
                            public void executeCallback(@Nullable Uri args) {
                                Glide.with(mContext).load(args).into(cardUrl2);
                                String path = FileUtil.getRealFilePath(UpdateIdcard.this,args);
                                File file = new File(path);
                                updateImg(file,1);
                            }
                        });
                startCameraWithCheck();
                break;
            // Third photo, shown in mLicense and uploaded with position 2 for UPDATE_CARDPIC_SC.
            case R.id.activity_shop_apply_license:
                //获取图片的uri;
                //用callback封装 在裁剪完成的方法中拿到裁剪完成后的图片的uri
                CallbackManager.getInstance()
                        .addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                            @Override
                            public void executeCallback(@Nullable Uri args) {
                                Glide.with(mContext).load(args).into(mLicense);
                                String path = FileUtil.getRealFilePath(UpdateIdcard.this,args);
                                File file = new File(path);
                                updateImg(file,2);
                            }
                        });
                startCameraWithCheck();
                break;
            // Only the agreement flag gates submission. Name and number are sent as they are, with
            // no emptiness check, and no photo is required, since each was uploaded when it was
            // picked.
            case R.id.activity_shop_apply_up:
                if (isReady){
                    updateDetail(DriverName,CardNumber);
                }else {
                    Toast.makeText(mContext,"请先阅读协议",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Prefills from the extras only when a bundle exists; without one, the fields keep their
     * empty-string defaults and the placeholders stay. With a bundle, a missing key leaves the
     * field null, and the literal "null" counts as absent. The watchers are attached after
     * prefill, so setText here does not trigger them.
     */
    private void initview() {
        Title_back.setVisibility(View.VISIBLE);
        Title_title.setVisibility(View.VISIBLE);
        Title_title.setText("实名认证");
        bundle = getIntent().getExtras();
        if (bundle != null) {
            card_zm = bundle.getString("cardzm");
            card_fm = bundle.getString("cardfm");
            card_sc = bundle.getString("cardsc");
            DriverName = bundle.getString("DriverName");
            if (!TextUtils.isEmpty(DriverName) && !DriverName.equals("null")) {
                driverName.setText(DriverName);
            }
            CardNumber = bundle.getString("CardNumber");
            if (!TextUtils.isEmpty(CardNumber) && !CardNumber.equals("null")) {
                cardnumber.setText(CardNumber);
            }

            if (!TextUtils.isEmpty(card_zm) && !card_zm.equals("null")) {
                Glide.with(mContext).
                        load(Contact.IP+card_zm).
                        error(R.mipmap.idcard).
                        into(cardUrl1);
            }
            if (!TextUtils.isEmpty(card_fm) && !card_fm.equals("null")) {
                Glide.with(mContext).
                        load(Contact.IP+card_fm).
                        error(R.mipmap.idcard).
                        into(cardUrl2);
            }
            if (!TextUtils.isEmpty(card_sc) && !card_sc.equals("null")) {
                Glide.with(mContext).
                        load(Contact.IP+card_sc).
                        error(R.mipmap.idcard).
                        into(mLicense);
            }
        }
        // Reads the EditText rather than s; both hold the same text once the change is done. The
        // name is kept untrimmed.
        driverName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DriverName = driverName.getText().toString();
            }
        });
        // The number is trimmed, so leading or trailing spaces never reach the server; for
        // example, " 123 " is stored as "123".
        cardnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CardNumber = cardnumber.getText().toString().trim();
            }
        });
    }

    /**
     * Swaps the checkbox image to match the new state, then inverts isReady: from true it shows
     * chect_unselect and becomes false, and from false it shows chect_select and becomes true.
     */
    private void changeReady(){
        if (isReady){
            cb_apply.setImageResource(R.mipmap.chect_unselect);
        }else {
            cb_apply.setImageResource(R.mipmap.chect_select);
        }
        isReady = !isReady;
    }
    /**
     * Uploads one photo. Positions 0, 1 and 2 map to the three UPDATE_CARDPIC endpoints, and url
     * keeps its previous value for any other position. The multipart fields are files, id and
     * tokenCode, and the request is sent asynchronously.
     */
    private void updateImg(File file,int position){
        switch (position){
            case 0:
                url = Contact.UPDATE_CARDPIC_Z;
                break;
            case 1:
                url = Contact.UPDATE_CARDPIC_F;
                break;
            case 2:
                url = Contact.UPDATE_CARDPIC_SC;
                break;
        }
        AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
        client.addHeader ( "jdsf" , "YOUR_API_KEY" ) ;
        RequestParams params = new RequestParams();
        // A file that cannot be found ends in the catch, which only prints the trace; no request
        // is made and nothing is shown.
        try {
            params.put("files", file);
            params.put("id", Long.valueOf(Utiles.getID(UpdateIdcard.this)));
            params.put("tokenCode", Utiles.GetClientId(UpdateIdcard.this));
            client.post(url,params,new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Toast.makeText(UpdateIdcard.this, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Gson gson = new Gson();
                    // Success 1 confirms and 0 shows the server message; a null parse result or
                    // any other success value shows nothing.
                    ReturnMobile rm = gson.fromJson(responseString,ReturnMobile.class);
                    if (rm != null && rm.getSuccess()==1) {
                        Toast.makeText(UpdateIdcard.this, "上传身份证照片成功", Toast.LENGTH_SHORT).show();
                    } else if (rm != null && rm.getSuccess() == 0){
                        Toast.makeText(UpdateIdcard.this, rm.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts the name and number to UPDATE_IDCARD with the user id and tokenCode; the number goes
     * under the key driverCard. Client passes DriverName and CardNumber as the two arguments.
     */
    private void updateDetail(String name,String card){
        Map<String,Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("driverName",name);
        map.put("driverCard",card);
        map.put("tokenCode",Utiles.GetClientId(this));
        HttpUtils.getInstance(this).post(Contact.UPDATE_IDCARD, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                // Network errors are logged and shown, and the screen stays open.
                Log.e(TAG, "Error: ");
                Toast.makeText(mContext, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void Success(Request request, String result) {
                Log.i(TAG, "Success: result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    // Success 1 confirms, sets result code 1 for the caller and passes the
                    // activity to MyQuit; 0 shows the server message. Malformed JSON or a missing
                    // success key throws JSONException, which is only printed.
                    if (json.getInt("success")==1){
                        Toast.makeText(mContext,"信息已提交审核",Toast.LENGTH_SHORT).show();
                        setResult(1);
                        new MyQuit(UpdateIdcard.this);
                    }else if (json.getInt("success")==0){
                        Toast.makeText(mContext,json.getString("message"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * The back key is ignored unless App.isBack is true; the title-bar back button still calls
     * finish() directly.
     */
    @Override
    public void onBackPressed() {
        if(App.isBack){
            super.onBackPressed();
        }
    }
}
