/*
 * Shows and edits a driver's profile. On creation it binds the views, sets up the title bar and
 * the name field, then fetches the driver's details from the server and copies them into the views
 * and fields. Taps on the bound views all reach Client, which opens pickers for driving years and
 * gender, passes ID-card and license data to other screens, starts the avatar crop-and-upload
 * flow, or saves. The values the user picks or types are kept in StrName, StrSex and
 * StrDriverYears, and saveDriver sends exactly these three. Returning from the card screens with
 * request code 1 fetches the details again, so their changes appear here.
 */
package com.velnotor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;
import com.velnotor.view.SingleOptionsPicker;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets startCameraWithCheck from PermissionCheckerDelegate; the cropped image from that flow comes
 * back through the ON_CROP callback that Client registers just before starting it.
 */
public class DriverInfo extends PermissionCheckerDelegate {
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int REQUEST_PICK = 101;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private File tempFile;
    @BindView(R.id.info_totu)
    ImageView ic_totu;
    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;
    @BindView(R.id.Title_right_tv)
    TextView tv_title_right;
    @BindView(R.id.driverinfo_code)
    TextView tv_drivercode;
    @BindView(R.id.driverinfo_sax)
    TextView tv_sax;
    @BindView(R.id.driverinfo_phone)
    TextView tv_phone;
    @BindView(R.id.driverinfo_driver)
    TextView tv_driverYears;
    @BindView(R.id.driverinfo_name)
    EditText tv_driverName;
    @BindView(R.id.driverinfo_verify)
    TextView tv_driverVerify;
    @BindView(R.id.driverinfo_idcard)
    TextView tv_nameVerify;
    private int REQUESTCODE = 101;
    /**
     * Result code passed to setResult after a successful save, and to MyQuit when the avatar was
     * changed.
     */
    private int REQUESTRESULT = 1;
    /**
     * These three are what saveDriver sends. getDriver overwrites them with the server's data, and
     * the name watcher and the two pickers update them as the user edits.
     */
    private String StrName = "Petter";
    private String StrSex = "男";
    private int StrDriverYears = 0;
    private boolean isChange = false;
    private int type = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_info);
        // Binding has to happen before init, which touches the bound views; getDriver fills them
        // only later, when its request returns.
        ButterKnife.bind(this);
        init();
        getDriver();
    }
    @OnClick({R.id.Title_left, R.id.info_totu, R.id.driverinfo_idcard_rl,
            R.id.driverinfo_driverIdcard, R.id.Title_right_tv,R.id.driverinfo_driverYears,
            R.id.driverinfo_saxrl})
    void Client(View view) {
        // One bundle is shared by the card-screen cases, and each of those cases clears it before
        // adding its keys.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.Title_left:
                // isChange becomes true only after a successful avatar upload. MyQuit gets the
                // extra argument REQUESTRESULT in that case.
                if(isChange){
                    new MyQuit(this,REQUESTRESULT);
                }else{
                    new MyQuit(this);
                }
                break;
            case R.id.info_totu:
                // The callback is registered before the camera flow starts, so the cropped Uri is
                // caught when the flow reports ON_CROP. The new image is shown rounded at once and
                // only then uploaded, so the preview changes whether or not the upload succeeds;
                // default_totu shows if Glide cannot load it.
                CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable Uri args) {
                        Glide.with(DriverInfo.this) .load(args).error(R.mipmap.default_totu) .apply( RequestOptions.bitmapTransform(new RoundedCorners(180))) .into(ic_totu);
                        // Turns the returned Uri into a file path so UpdatePic can send it as a
                        // file.
                        String path = FileUtil.getRealFilePath(DriverInfo.this,args);
                        File file = new File(path);
                        UpdatePic(file);
                    }
                });
                startCameraWithCheck();
                break;
            case R.id.driverinfo_idcard_rl:
                bundle.clear();
                // Forwards the ID-card image paths, name and number from the last getDriver
                // response. The trailing 1 matches the request code that onActivityResult reloads
                // on.
                bundle.putString("cardzm",cardzm);
                bundle.putString("cardfm",cardfm);
                bundle.putString("cardsc",cardsc);
                bundle.putString("DriverName",driverName);
                bundle.putString("CardNumber",cardNumber);
                new MyIntent(this,UpdateIdcard.class,bundle,1);
                break;
            case R.id.driverinfo_driverIdcard:
                bundle.clear();
                // Same pattern for the driving license: its two image paths, its number and the
                // name, with the same request code 1.
                bundle.putString("DriverName",driverName);
                bundle.putString("driversLicensePicPath",driverCard_zm);
                bundle.putString("driversLicense1PicPath",driverCard_fm);
                bundle.putString("driverslicenseNum",driverCardId);
                new MyIntent(this,UpdateDriverCard.class,bundle,1);
                break;
            case R.id.Title_right_tv:
                saveDriver();
                break;
            case R.id.driverinfo_driverYears:
                // Builds rows for 0 to 30 years, so a row's index equals its year count.
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < 31; i++) {
                    stringList.add(i + " 年");
                }
                SingleOptionsPicker<String> optionsPickerBuilder = new SingleOptionsPicker<String>(this,"驾龄",StrDriverYears +"年", stringList, new SingleOptionsPicker.OnPickerOptionsClickListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        StrDriverYears = options1;
                        tv_driverYears.setText(StrDriverYears + " 年");
                    }
                });
                optionsPickerBuilder.show();
                break;
            case R.id.driverinfo_saxrl:
                // Only two choices. The picked index maps back into this list, so index 1 sets
                // StrSex to the second entry.
                List<String> stringList2 = new ArrayList<>();
                stringList2.add("男");
                stringList2.add("女");
                SingleOptionsPicker<String> optionsPickerBuilder2 = new SingleOptionsPicker<String>(this,"性别",StrSex, stringList2, new SingleOptionsPicker.OnPickerOptionsClickListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        StrSex = stringList2.get(options1);
                        tv_sax.setText(StrSex);
                    }
                });
                optionsPickerBuilder2.show();
                break;
            default:
                break;

        }
    }

    /**
     * Makes the title-bar parts visible and keeps StrName in step with the name field, so
     * saveDriver sends the last typed name even if no picker was used.
     */
    private void init() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setText("编辑资料");
        tv_title.setVisibility(View.VISIBLE);
        tv_title_right.setVisibility(View.VISIBLE);
        tv_driverName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the setText calls in getDriver, so StrName
                // always holds the field's current text.
                StrName = s.toString();
            }
        });
        tv_driverName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //只有在获得焦点情况下才能设置光标位置
                if(hasFocus){
                    //将光标移动到最后
                    tv_driverName.setSelection(tv_driverName.getText().length());//将光标移动最后一个字符后面
                }
            }
        });
    }
    /**
     * Details from the last getDriver response. The card and license values are used only to pass
     * on to the card screens in Client.
     */
    String driverSax = "";
    private String driverName ;
    String driverPhone = "" ;
    String driverPath = "" ;
    private String cardNumber;
    private String cardzm ="" ;
    private String cardfm ="";
    private String cardsc ="";
    private String driverCard_zm ="";
    private String driverCard_fm ="";
    private String driverCardId ="";
    /**
     * Sends the driver's id and tokenCode. On success == 1 it fills the fields and views; on 0 it
     * shows the server's message, and any other value changes nothing on screen.
     */
    private void getDriver(){
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        HttpUtils.getInstance(this).get(Contact.DRIVER_DETAIL, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Toast.makeText(DriverInfo.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void Success(Request request, String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    if(obj.getInt("success") == 1){
                        JSONObject object = obj.getJSONObject("object");
                        if(object.getString("gender") != null)
                            driverSax = object.getString("gender");
                         driverPhone = object.getString("driverPhone");
                         driverPath = object.getString("driversPicPath");
                        // A missing string key makes getString throw. The catch below then leaves
                        // the remaining views unfilled; null or missing numbers read as 0.
                        int drivingYears = object.optInt("drivingYears");
                        if(object.getString("driverCardPicPath")!=null)
                         cardzm = object.getString("driverCardPicPath");
                         cardfm = object.getString("driverCard1PicPath");
                        if(object.getString("driverCard1PicPath")!=null)
                         cardsc = object.getString("driverCardScPicPath");
                        if(object.getString("driverName")!=null)
                         driverName= object.getString("driverName");
                        if(object.getString("driverCard")!=null)
                          cardNumber = object.getString("driverCard");
                        if(object.getString("driversLicensePicPath")!=null)
                            driverCard_zm = object.getString("driversLicensePicPath");
                        if(object.getString("driversLicense1PicPath")!=null)
                            driverCard_fm = object.getString("driversLicense1PicPath");
                        if(object.getString("driverslicenseNum")!=null)
                            driverCardId =object.getString("driverslicenseNum");
                        // The text "null", which is what org.json's getString returns for a JSON
                        // null, is treated like an empty value: the screen shows the default
                        // gender and StrSex keeps its current value.
                        if (driverSax.length() == 0|| driverSax.equals("null"))
                            tv_sax.setText("男");
                        else{
                            tv_sax.setText(driverSax);
                            StrSex = driverSax;
                        }
                        // On the fallback, the same default goes into both the field and StrName,
                        // so a later save sends what is displayed.
                        if(driverName.length()== 0|| driverName.equals("null")){
                            tv_driverName.setText("petter");
                            StrName = "petter";
                        }
                        else {
                            tv_driverName.setText(driverName);
                            StrName = driverName;
                        }
                        tv_phone.setText(driverPhone);
                        tv_driverYears.setText(drivingYears + " 年");
                        // The server's value also becomes the picker's starting point, so opening
                        // the picker without changing it resends the same count.
                        StrDriverYears = drivingYears;
                        // The avatar path is relative and gets Contact.IP prepended. An empty or
                        // "null" path shows the default picture instead.
                        if(TextUtils.isEmpty(driverPath) || driverPath.equals("null")){
                            ic_totu.setImageResource(R.mipmap.default_totu);
                        }
                        else {
                            // RoundedCorners(180) is a 180-pixel corner radius, which makes the
                            // image a circle when the view is up to 360 pixels across.
                            Glide.with(DriverInfo.this).load(Contact.IP + driverPath).apply(RequestOptions.bitmapTransform(new RoundedCorners(180))).into(ic_totu);
                        }
                        tv_drivercode.setText( object.getString("account"));
                        // optInt gives 0 for a missing or non-numeric value, which shows the
                        // unverified label. 1 shows verified and 2 pending review; any other
                        // number leaves the text as it was.
                        int isVerify = object.optInt("isVerify");
                        if(isVerify == 1){
                            tv_driverVerify.setText("已认证");
                        }else if(isVerify == 0){
                            tv_driverVerify.setText("未认证");
                        }else if(isVerify == 2){
                            tv_driverVerify.setText("待审核");
                        }
                        // Same three-way mapping, here for the ID-card status.
                        int driverIsCard = object.optInt("driverIsCard");
                        if(driverIsCard == 1){
                            tv_nameVerify.setText("已认证");
                        }else if(driverIsCard == 0){
                            tv_nameVerify.setText("未认证");
                        }else if(driverIsCard == 2){
                            tv_nameVerify.setText("待审核");
                        }

                    }else if(obj.getInt("success") == 0){
                        Toast.makeText(DriverInfo.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Sends the three edited values with the id and tokenCode. On success == 1 it sets the
     * activity result and hands off to MyQuit; on 0 it shows the server's message and the screen
     * stays open.
     */
    private void saveDriver(){
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("driverName", StrName);
        map.put("gender", StrSex);
        map.put("drivingYears", StrDriverYears);
        HttpUtils.getInstance(this).get(Contact.DRIVER_DETAIL_UPDATE, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Toast.makeText(DriverInfo.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void Success(Request request, String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    if(obj.getInt("success") == 1){
                        Toast.makeText(DriverInfo.this, "保存成功", Toast.LENGTH_SHORT).show();
                        // The result has to be set before MyQuit runs, so the caller receives
                        // REQUESTRESULT.
                        setResult(REQUESTRESULT);
                        new MyQuit(DriverInfo.this);
                    }else if(obj.getInt("success") == 0){
                        Toast.makeText(DriverInfo.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code Client passes when opening the ID-card and license screens. Any
        // result code from them triggers a fresh getDriver, so their updates show here.
        if (requestCode == 1) {
            getDriver();
        }
    }
    File compressedImage;
    /**
     * Posts the image as the multipart part "files" together with the id as a long and the
     * tokenCode. Success 1 sets isChange, success 0 shows the server's message, and a network
     * failure shows the upload-failed toast.
     */
    private void UpdatePic(File iconPath){
        // Ports 80 and 443 for http and https; the false flag keeps the library's no-response
        // workaround off.
        AsyncHttpClient client = new AsyncHttpClient(false,80,443);
        client.addHeader("jdsf","YOUR_UPLOAD_HEADER_VALUE");
        RequestParams params = new RequestParams();
        try{
            params.put("files", iconPath);
            params.put("id",Long.valueOf(Utiles.getID(DriverInfo.this)));
            params.put("tokenCode",Utiles.GetClientId(DriverInfo.this));
            client.post(Contact.UPLOAD_HEAD, params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    Toast.makeText(DriverInfo.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onSuccess(int i, Header[] headers, String result) {
                    // Gson returns null for an empty body, and a success value other than 0 or 1
                    // matches neither branch; in both cases nothing is shown.
                    ReturnMobile returnMobile = new Gson().fromJson(result, ReturnMobile.class);
                    if (returnMobile != null && returnMobile.getSuccess() == 1) {
                        Toast.makeText(DriverInfo.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                        isChange = true;
                    } else if (returnMobile != null && returnMobile.getSuccess() == 0){
                        Toast.makeText(DriverInfo.this, returnMobile.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            });
        } catch (FileNotFoundException e) {
            // Reached when params.put finds no file at the path; in that case no request is sent
            // and no message is shown.
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // The system back key acts only while App.isBack is true; otherwise the press is ignored.
        if(App.isBack){
            super.onBackPressed();
        }
    }
}
