/*
 * Lets the user edit a driver's licence record. It shows the front and back photos, the name and
 * the number passed in the starting intent. Each new photo is uploaded as soon as it is cropped,
 * and the text fields are submitted separately. Tapping a photo registers a crop callback with
 * CallbackManager and starts the camera flow; the callback previews the image and hands the file
 * to updateImg, which posts it as multipart data. Submit checks the two text fields, and
 * updateDetail posts them and, on success, sets result code 1 for the caller.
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

public class UpdateDriverCard extends PermissionCheckerDelegate {
    @BindView(R.id.Title_title)
    TextView Title_title;
    @BindView(R.id.Title_left)
    ImageView Ic_back;
    @BindView(R.id.update_driver_ZM)
    ImageView update_zm;
    @BindView(R.id.update_driver_FM)
    ImageView update_fm;
    @BindView(R.id.update_driver_name)
    EditText edit_Name;
    @BindView(R.id.update_driver_card)
    EditText edit_card;
    private Context mContext;
    /**
     * Replaced by the intent extras in initViews; the empty instance only fills the field until
     * then.
     */
    Bundle mBundle = new Bundle();
    /**
     * Current name and number, seeded from the extras and then overwritten by the text watchers on
     * each edit. A missing extra leaves null here, which the submit check treats as empty.
     */
    String StrName = "", StrCard = "";
    /**
     * Server-relative paths of the existing front and back photos; Contact.IP is prefixed to them
     * to build the load address.
     */
    String Str_zm = "", Str_fm = "";
    /**
     * Set by updateImg from the position just before each upload is posted.
     */
    String url = "";
    private static final String TAG = "UpdateDriverCard";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_driver_card);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Fills the screen from the starting intent's extras. An extra is applied only when it is
     * non-empty and not the literal string "null", so a null written out as text leaves the
     * placeholder image or an empty field. Prefill runs before the watchers are attached, so
     * setText here does not fire them, and the fields already hold the same values.
     */
    private void initViews() {
        mContext = this;
        Title_title.setText("上传驾驶证");
        Ic_back.setVisibility(View.VISIBLE);
        Title_title.setVisibility(View.VISIBLE);
        mBundle = getIntent().getExtras();
        Str_zm = mBundle.getString("driversLicensePicPath");
        if (!TextUtils.isEmpty(Str_zm) && !Str_zm.equals("null")){
            // If the load fails, Glide shows R.mipmap.idcard in place of the photo.
            Glide.with(this).
                    load(Contact.IP+Str_zm).
                    error(R.mipmap.idcard).
                    into(update_zm);
        }
        Str_fm = mBundle.getString("driversLicense1PicPath");
        if (!TextUtils.isEmpty(Str_fm) && !Str_fm.equals("null")) {
            Glide.with(this).
                    load(Contact.IP+Str_fm).
                    error(R.mipmap.idcard).
                    into(update_fm);
        }
        StrName = mBundle.getString("DriverName");
        if (!TextUtils.isEmpty(StrName) && !StrName.equals("null")) {
            edit_Name.setText(StrName);
        }
        StrCard = mBundle.getString("driverslicenseNum");
        if (!TextUtils.isEmpty(StrCard) && !StrCard.equals("null")) {
            edit_card.setText(StrCard);
        }
        // Only afterTextChanged does any work: it copies the whole text, untrimmed, into StrName
        // after every change.
        edit_Name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                StrName = s.toString();
            }
        });

        // Same as the name watcher, keeping StrCard equal to the field's full text.
        edit_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                StrCard = s.toString();
            }
        });
    }

    /**
     * Handles back, both photo taps and submit; the view binding routes the clicks of all four
     * views here.
     */
    @OnClick({R.id.Title_left,R.id.update_driver_ZM,R.id.update_driver_FM,R.id.update_driver_submit})
    void Client(View view){
        switch (view.getId()){
            case R.id.Title_left:
                finish();
                break;
            // Front photo: the callback previews the cropped Uri at once, turns it into a file
            // path and uploads it with position 0, which updateImg maps to the front-side
            // endpoint.
            case R.id.update_driver_ZM:
                //获取图片的uri;
                //用callback封装 在裁剪完成的方法中拿到裁剪完成后的图片的uri
                CallbackManager.getInstance()
                        .addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                            @Override
                            public void executeCallback(@Nullable Uri args) {
                                Glide.with(mContext).load(args).into(update_zm);
                                String path = FileUtil.getRealFilePath(UpdateDriverCard.this,args);
                                File file = new File(path);
                                updateImg(file,0);
                            }
                        });
                startCameraWithCheck();
                break;
            // Back photo: same flow as the front, but the preview goes to update_fm and position 1
            // selects the back-side endpoint.
            case R.id.update_driver_FM:
                //获取图片的uri;
                //用callback封装 在裁剪完成的方法中拿到裁剪完成后的图片的uri
                CallbackManager.getInstance()
                        .addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                            @Override
                            public void executeCallback(@Nullable Uri args) {
                                Glide.with(mContext).load(args).into(update_fm);
                                String path = FileUtil.getRealFilePath(UpdateDriverCard.this,args);
                                File file = new File(path);
                                updateImg(file,1);
                            }
                        });
                startCameraWithCheck();
                break;
            case R.id.update_driver_submit:
                // Only a missing or empty name is rejected here, so a name made only of spaces is
                // accepted.
                if (TextUtils.isEmpty(StrName)){
                    Toast.makeText(mContext,"请填写姓名",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The number gets the same emptiness check, with no format or length rule. Photos
                // are not checked at all, because each one was already uploaded when it was
                // picked.
                if (TextUtils.isEmpty(StrCard)){
                    Toast.makeText(mContext,"请填写身份证号码",Toast.LENGTH_SHORT).show();
                    return;
                }
                updateDetail();
                break;
        }
    }
    /**
     * Sends one photo. Position 0 picks UPDATE_DRIVERCARD_Z and 1 picks UPDATE_DRIVERCARD_F. The
     * file goes in the multipart field files, together with the user id and tokenCode. The post is
     * asynchronous, so this returns before any toast appears.
     */
    private void updateImg(File file, int position){
        switch (position){
            case 0:
                url = Contact.UPDATE_DRIVERCARD_Z;
                break;
            case 1:
                url = Contact.UPDATE_DRIVERCARD_F;
                break;
        }
        // A new client per upload, using ports 80 and 443 for plain and secure requests.
        AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
        client.addHeader ( "jdsf" , "YOUR_API_KEY" ) ;
        RequestParams params = new RequestParams();
        // params.put throws FileNotFoundException when the file cannot be found. The catch below
        // only prints it, so no request is sent and the user sees nothing.
        try {
            params.put("files", file);
            params.put("id", Long.valueOf(Utiles.getID(UpdateDriverCard.this)));
            params.put("tokenCode", Utiles.GetClientId(UpdateDriverCard.this));
            client.post(url,params,new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Toast.makeText(UpdateDriverCard.this, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // The body is parsed into ReturnMobile. Success 1 shows a confirmation and 0
                    // shows the server's message; any other value, or a null parse result, shows
                    // nothing.
                    Gson gson = new Gson();
                    ReturnMobile rm = gson.fromJson(responseString,ReturnMobile.class);
                    if (rm != null && rm.getSuccess()==1) {
                        Toast.makeText(UpdateDriverCard.this, "上传驾驶证证照片成功", Toast.LENGTH_SHORT).show();
                    } else if (rm != null && rm.getSuccess() == 0){
                        Toast.makeText(UpdateDriverCard.this, rm.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts only id, name, number and tokenCode to UPDATE_DRIVERCARD_N; the photos travel
     * separately through updateImg.
     */
    private void updateDetail(){
        Map<String,Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("driverName",StrName);
        map.put("driverslicenseNum",StrCard);
        map.put("tokenCode",Utiles.GetClientId(this));
        HttpUtils.getInstance(this).post(Contact.UPDATE_DRIVERCARD_N, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                // A network error is only logged, so the user gets no feedback and the screen
                // stays open for another submit.
                Log.e(TAG, "Error: " );
            }

            @Override
            public void Success(Request request, String result) {
                Log.i(TAG, "Success: "+result);
                try {
                    JSONObject json = new JSONObject(result);
                    // Success 1 confirms, returns result code 1 to the caller and passes the
                    // activity to MyQuit. Success 0 shows the server message, and other values are
                    // ignored. A body that is not JSON, or lacks success, throws JSONException,
                    // which is only printed.
                    if (json.getInt("success")==1){
                        Toast.makeText(mContext,"已提交审核",Toast.LENGTH_SHORT).show();
                        setResult(1);
                        new MyQuit(UpdateDriverCard.this);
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
     * The hardware back key works only while App.isBack is true; otherwise it is swallowed. The
     * title-bar back button calls finish() directly and is not affected.
     */
    @Override
    public void onBackPressed() {
        if(App.isBack){
            super.onBackPressed();
        }
    }
}
