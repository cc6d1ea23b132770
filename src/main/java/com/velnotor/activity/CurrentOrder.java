/*
 * Shows the driver's current order and lets the driver start it, call the customer, cancel it or
 * navigate to the destination. A Timer posts to mhandler every two seconds, which runs
 * initdistance on the main thread; it reads the app-wide distance and address, fills the labels
 * and, through handler, enables the start button only when the raw distance is at most 5000.
 * Starting posts to the server and, on success, working stops the order service and opens the
 * meter screen. A location client tracks the current position, and route planning runs only after
 * the navigation SDK reports initSuccess.
 */
package com.velnotor.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.blankj.utilcode.util.ToastUtils;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.model.TemplateBean;
import com.velnotor.navisdk.DemoGuideActivity;
import com.velnotor.navisdk.NormalUtils;
import com.velnotor.net.HttpUtils;
import com.velnotor.service.OrderService;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.PhoneUtil;
import com.velnotor.util.Utiles;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * @describe
 * 当前订单
 * 功        能：
 * 1.赴约 开始计费
 * 2.计算距离
 * 3.拨打顾客电话
 */


public class CurrentOrder extends BaseActivity {

    /**
     * Read from the "id" extra; the start click parses it with Long.valueOf.
     */
    public String OrderID;
    @BindView(R.id.current_order_start)
    TextView startDriving;
    @BindView(R.id.current_order_distance)
    TextView current_distance;
    @BindView(R.id.current_order_price)
    TextView curren_price;
    @BindView(R.id.current_order_phone)
    TextView current_phone;
    @BindView(R.id.current_location)
    TextView current_location;
    String tel;
    final int REQUEST_CODE_ASK_CALL_PHONE = 100;    //拨打电话
    /**
     * Displayed distance: initial 0.1, and it keeps its last value whenever the app distance is
     * empty or the text "null".
     */
    private double distance = 0.1;

    private static final String APP_FOLDER_NAME = "VelnoTor";

    /**
     * Static handle to the most recently initialised instance, set in initViews.
     */
    public static CurrentOrder knoworder;//获取当前界面
    private String branchId;
    private List<TemplateBean.ObjectBean.ChildListBean> listBeans;
    private String isCurDriver;
    private Context context;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_current_order;
    }

    /**
     * 初始化
     */
    @Override
    protected void initViews() {

        context = CurrentOrder.this;
        knoworder = this;
        // The button starts disabled; only a distance check in initdistance through handler
        // enables it.
        startDriving.setEnabled(false);

        OrderID = getIntent().getStringExtra("id");
        tel = getIntent().getStringExtra("customerPhone");

        // First tick after one second, then every two seconds; TimerTask runs on the Timer's own
        // thread, which is why it posts a message instead of touching views.
        timer.schedule(task, 1000, 2000); // submit schedule
        branchId = getIntent().getStringExtra("branchId");

        // Only the value "1" fetches the branch price template and shows the price label; any
        // other value hides it with INVISIBLE, so its space is kept.
        isCurDriver = Utiles.getString(this, "isCurDriver");
        if (isCurDriver.equals("1")) {
            curren_price.setVisibility(View.VISIBLE);
            getBranchTempDetail(branchId);
        } else {
            curren_price.setVisibility(View.INVISIBLE);
        }

        initLocation();
        if (initDirs()) {
            initNavi();
        }

    }

    @Override
    protected void getDatas() {

    }

    /**
     * Posts what=1 to mhandler; all view work then happens on the main thread in handleMessage.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            mhandler.sendMessage(message);
        }
    };

    Timer timer = new Timer();

    /**
     * A Handler made with no Looper argument uses the looper of the thread creating it, here the
     * thread constructing the activity.
     */
    Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                initdistance();
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.current_customer_phone, R.id.current_order_cancel, R.id.current_order_start, R.id.iv_daohang, R.id.tv_daohang})
    void Client(View view) {
        switch (view.getId()) {
            case R.id.current_order_start:
                //赴约
                startDriver(Long.valueOf(OrderID));
                break;
            case R.id.current_customer_phone:
                // The call is only attempted when a SIM card is detected; otherwise a toast
                // explains why nothing happens.
                if (PhoneUtil.hasSimCard(this)) {
                    requestPermission();
                } else
                    showToast("抱歉没能检测到您的手机卡！");
                break;
            case R.id.current_order_cancel:
                //取消 修改当前订单状态
                Bundle bundle = new Bundle();
                bundle.putString("id", OrderID);
                // Cancel does not change the order here; it opens DelectOrder_Aty with the order
                // id.
                new MyIntent(this, DelectOrder_Aty.class, bundle);
                break;

            case R.id.tv_daohang:
            case R.id.iv_daohang:
                // The destination is read from App on every click, so it reflects the latest value
                // stored there.
                latitude_end = App.getApplication().getWaiter_lat();
                longitude_end = App.getApplication().getWaiter_lon();

                // Zero means "not known yet": navigation starts only when the listener's fix and
                // the destination are both non-zero on each axis, otherwise the click does
                // nothing. routeplanToNavi itself plans from App.latitude/App.longitude, not from
                // these fields.
                if (!(mCurrentLat == 0) && !(mCurrentLon == 0)) {
                    if (!(latitude_end == 0) && !(longitude_end == 0)) { //如果结束点不为空、去导航
                        routeplanToNavi();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs every two seconds on the main thread; refreshes the phone, distance and address labels
     * and picks the start button state.
     */
    private void initdistance() {


        current_phone.setText(tel);
        String dis = App.getApplication().getDistance();

        if (!TextUtils.isEmpty(dis) && !dis.equals("null")) {

            // The raw value is divided by 1000 for display, e.g. "1260" gives 1.26, which the next
            // line rounds as Math.round(12.6)/10.0 = 1.3.
            distance = Double.valueOf(dis) / 1000f;
        }

        distance = Math.round(distance * 10) / 10.0; //保留小数点后一位

        current_location.setText("位置 : " + App.getApplication().getAddress());

        // After rounding to one decimal only values of 1.0E7 or more print in scientific notation,
        // and those show "0.0" instead.
        if (!String.valueOf(distance).contains("E")) {
            current_distance.setText(String.valueOf(distance));
        } else
            current_distance.setText("0.0");
        // The button rule uses the raw string: "5000" enables, "5001" disables, and empty or
        // "null" disables even though the label keeps its old distance.
        if (!TextUtils.isEmpty(dis) && !dis.equals("null") && Double.valueOf(dis) <= 5000.0) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * what 1 enables the start button with the blue background, 2 disables it with the gray one;
     * other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    startDriving.setEnabled(true);
                    startDriving.setBackgroundResource(R.drawable.shape_btn_submit_blue);
                    break;
                case 2:
                    startDriving.setEnabled(false);
                    startDriving.setBackgroundResource(R.drawable.shape_btn_submit_gray);
                    break;
            }
        }

    };

    //请求通话权限
    private void requestPermission() {
        // Below API 23 permissions are granted at install time, so the call goes straight through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int check = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            // 权限是否已经 授权 GRANTED---授权  DINIED---拒绝
            if (check != PackageManager.PERMISSION_GRANTED) {
                //如果没有授予该权限，就去提示用户请求

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);

            } else {
                //拨打电话
                PhoneUtil.callPhone(this, current_phone.getText().toString());
            }
        } else {
            //拨打电话
            PhoneUtil.callPhone(this, current_phone.getText().toString());
        }
    }

    //赴约
    private void startDriver(long id) {

        Map<String, Object> params = new HashMap<>();
        params.put("driverId", Utiles.getID(CurrentOrder.this));
        params.put("tokenCode", Utiles.GetClientId(CurrentOrder.this));
        params.put("billId", id);

        // Success does not inspect the body; any successful response moves straight on to working.
        HttpUtils.getInstance(CurrentOrder.this).post(Contact.START_DRIVER, params, new HttpUtils.HttpCallBack() {


            @Override
            public void Error(IOException e, Request request) {
                // The driver is told, and stays on this screen to try again.
                Log.e("接单", "Error: ");
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String body) {
                Log.i("接单", "Success: ");

                working();


            }
        });

    }


    /**
     * Switches the app into driving mode: clears App.isBack, resets OrderService.state, stops the
     * service held by MainActivity.main and marks driving before opening Meter_Aty with isChecked
     * true and an empty destination at 0,0. MainActivity.main must be non-null here, and MyQuit is
     * then built for this activity.
     */
    private void working() {

        App.isBack = false;
        OrderService.state = 0;
        MainActivity.main.orderService.stopService();
        App.application.setDriving(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isChecked", true);
        bundle.putString("endPalce", "");
        bundle.putDouble("endlatitude", 0);
        bundle.putDouble("endlongitude", 0);
        new MyIntent(CurrentOrder.this, Meter_Aty.class, bundle);
        new MyQuit(CurrentOrder.this);
    }

    //获取专车计价模板
    private void getBranchTempDetail(String branchId) {

        // The response is checked in two layers: a raw JSONObject test of success == 0 shows the
        // message, otherwise Gson parses the whole body and only success == 1 fills the price
        // label.
        Map<String, Object> params = new HashMap<>();
        params.put("branchId", branchId);
        params.put("tokenCode", Utiles.GetClientId(context));
        params.put("driverId", Utiles.getID(context));


        HttpUtils.getInstance(context).post(Contact.Company_Template, params, new HttpUtils.HttpCallBack() {


            @Override
            public void Error(IOException e, Request request) {
                // A failed request is only logged; the price label keeps its layout text.
                Log.e("TAG", "Error: ");
            }

            @Override
            public void Success(Request request, String body) {
                Log.e("TAG", "Success: " + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("success") == 0) {
                        String mes = jsonObject.getString("message");
                        ToastUtils.showShort(mes);
                    } else {
                        TemplateBean templateBean = new Gson().fromJson(body, TemplateBean.class);

                        if (templateBean.getSuccess() == 1) {
                            listBeans = templateBean.getObject().getChildList();
                            // Only the first entry of childList is shown; an empty list leaves the
                            // label unchanged.
                            if (listBeans.size() > 0) {

                                curren_price.setText("时间：" + listBeans.get(0).getStartTime() + "价格：" + listBeans.get(0).getStartPrice() + "距离：" + listBeans.get(0).getStartDis());
                            }


                        } else if (templateBean.getSuccess() == 0) {

                            ToastUtils.showShort(templateBean.getMessage());
                        }


                    }

                } catch (JSONException e) {
                    // A missing "success" key throws JSONException, which is only printed, so
                    // nothing is shown to the driver.
                    e.printStackTrace();
                }
            }
        });


    }

//导航


    private double mCurrentLat;
    /**
     * mCurrentLat and mCurrentLon are written only by MyLocationListener and stay 0 until the
     * first fix.
     */
    private double mCurrentLon;
    private LocationClient mLocationClient;
    private MyLocationListener myListener;
    private static final String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION };
    /**
     * Set only by the initSuccess callback; routeplanToNavi refuses to plan until then.
     */
    private boolean hasInitSuccess = false;
    private static final int authBaseRequestCode = 1;
    /**
     * Stays null when external storage is not mounted, in which case initDirs returns false and
     * initNavi is skipped.
     */
    private String mSDCardPath = null;
    private static final String TAG = CurrentOrder.class.getSimpleName();
    private double latitude_end = 0;
    private double longitude_end = 0;

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location is ignored, so the previous fix is kept.
            if (location == null) {
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();


        }


    }

    private void initLocation() {

        // 定位初始化
        myListener = new MyLocationListener();
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // The scan span is in milliseconds, so after start the listener is updated about once a
        // minute.
        option.setScanSpan(60000);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        if (initDirs()) {
            initNavi();
        }

    }

    private void initNavi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23+ a missing storage or fine-location permission requests both and returns;
            // onRequestPermissionsResult calls initNavi again once all are granted.
            if (!hasBasePhoneAuth()) {
                this.requestPermissions(authBaseArr, authBaseRequestCode);
                return;
            }
        }
        BaiduNaviManagerFactory.getBaiduNaviManager().init(getApplicationContext(),
                mSDCardPath, APP_FOLDER_NAME, new IBaiduNaviManager.INaviInitListener() {

                    @Override
                    public void onAuthResult(int status, final String msg) {
                        // Only a nonzero status is logged here.
                        if (0 != status) {
                            String result = "key校验失败, " + msg;
                            Log.e(TAG, result);
                        }
                    }

                    @Override
                    public void initSuccess() {

                        hasInitSuccess = true;
                        Log.i(TAG, "initSuccess: ");
                        // TTS is set up only after navigation init has succeeded.
                        initTTS();
                    }

                    @Override
                    public void initStart() {
                    }

                    @Override
                    public void initFailed(int errCode) {
                    }
                });
    }

    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        // Returns false at the first permission not granted, so every entry of authBaseArr must be
        // granted for true.
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets up the speech synthesizer in online mode and the navigation TTS manager, then registers
     * listeners that only log playback events.
     */
    private void initTTS() {
        // 使用内置TTS播报
        // 初始化tts
        SpeechSynthesizer mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(getApplicationContext());
        mSpeechSynthesizer.setAppId("YOUR_TTS_APP_ID");
        mSpeechSynthesizer.setApiKey("YOUR_TTS_API_KEY", "YOUR_TTS_SECRET_KEY");
        // 发音人
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        mSpeechSynthesizer.initTts(TtsMode.ONLINE);
        BaiduNaviManagerFactory.getTTSManager().initTTS(getApplicationContext(), mSDCardPath,
                APP_FOLDER_NAME, NormalUtils.getTTSAppID());

        // 注册同步内置tts状态回调
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(
                new IBNTTSManager.IOnTTSPlayStateChangedListener() {
                    @Override
                    public void onPlayStart() {
                        Log.e("BNSDKDemo", "ttsCallback.onPlayStart");
                    }

                    @Override
                    public void onPlayEnd(String speechId) {
                        Log.e("BNSDKDemo", "ttsCallback.onPlayEnd");
                    }

                    @Override
                    public void onPlayError(int code, String message) {
                        Log.e("BNSDKDemo", "ttsCallback.onPlayError");
                    }
                });
        // 注册异步内置tts状态回调


        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        Log.e("BNSDKDemo", "ttsHandler.msg.what=" + msg.what);
                    }
                });

    }

    /**
     * True when storage is mounted and creating the VelnoTor folder under it throws no exception.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private String getSdcardDir() {
        // Any state other than mounted, including a read-only mount, gives null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    private BNRoutePlanNode mStartNode = null;

    /**
     * Converts the start (App.latitude/App.longitude) and the end from bd09ll to gcj coordinates,
     * builds a two-node list and starts route planning; the handler opens DemoGuideActivity when
     * it receives 8000.
     */
    private void routeplanToNavi() {

        // Until init has finished there is no route planning, only the toast.
        if (!hasInitSuccess) {
            Toast.makeText(CurrentOrder.this, "还未初始化!", Toast.LENGTH_SHORT).show();
            return;
        }

        BDLocation startBd09 = new BDLocation();
        startBd09.setLatitude(App.latitude);
        startBd09.setLongitude(App.longitude);
        BDLocation mCurrentLoc = bd2gcj(startBd09);


        BDLocation endBd09 = new BDLocation();
        endBd09.setLatitude(latitude_end);
        endBd09.setLongitude(longitude_end);
        BDLocation mEndLoc = bd2gcj(endBd09);

        BNRoutePlanNode mStartNode = new BNRoutePlanNode(mCurrentLoc.getLongitude(), mCurrentLoc.getLatitude(), "我的地点", null, 0);
        BNRoutePlanNode mEndNode = new BNRoutePlanNode(mEndLoc.getLongitude(), mEndLoc.getLatitude(), "目标地点", null, 0);

        // The node is copied to the field because the handler runs later and reads
        // CurrentOrder.this.mStartNode; the local variable shadows the field.
        this.mStartNode = mStartNode;
        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
        list.add(mStartNode);
        list.add(mEndNode);

        BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(
                list,
                1,
                null,
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1000: // 算路开始
                                break;
                            case 1002: // 算路成功
                                break;
                            case 1003: // 算路失败
                                // Only the failure code gives the driver feedback; start and
                                // success are ignored.
                                Toast.makeText(CurrentOrder.this, "导航:算路失败", Toast.LENGTH_SHORT).show();
                                break;
                            case 8000: // 获得算路结果 跳转至引导页
                                Intent intent = new Intent(CurrentOrder.this, DemoGuideActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(ROUTE_PLAN_NODE, CurrentOrder.this.mStartNode);
                                intent.putExtras(bundle);
                                CurrentOrder.this.startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Converts a bd09ll location to gcj coordinates through LocationClient; it uses no instance
     * state, hence static.
     */
    public static BDLocation bd2gcj(BDLocation sourceLocation) {
        return LocationClient.getBDLocationInCoorType(sourceLocation,
                "bd09ll2gcj");
    }


    /**
     * With this empty method and onKeyDown swallowing BACK, the driver cannot back out of this
     * screen.
     */
    @Override
    public void onBackPressed() {


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the navigation permission request is handled: any denied entry shows a toast and
        // stops, otherwise initNavi runs again. An empty grantResults has no denied entry, so
        // initNavi re-checks and re-requests.
        if (requestCode == authBaseRequestCode) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            initNavi();
        }

    }

    /**
     * Extras key under which the start node is passed to the guide activity.
     */
    static final String ROUTE_PLAN_NODE = "routePlanNode";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks so initdistance no longer runs; the listener is
        // unregistered before the location client is stopped.
        timer.cancel();
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // BACK returns false without calling super, so the default back handling never starts; all
        // other keys go to super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return false;
        } else return super.onKeyDown(keyCode, event);
    }
}
