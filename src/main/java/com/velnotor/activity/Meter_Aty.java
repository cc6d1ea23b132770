/*
 * Runs a fare meter for one order. Location fixes add the distance between successive accepted
 * points, and a one-second handler tick counts waiting time. Prices fetched by getInfo turn
 * distance and wait into a fare. When enabled, swipes on the background step a distance correction
 * and a wait correction, each kept between 0 and 10, and calculationTotal adds them as multiples
 * of per-step amounts from the server. Each recalculation saves the meter state to preferences so
 * that an open without extras resumes in initViews. Finishing posts the totals and stored points,
 * clears the saved state and opens the order detail; navigation init, route planning and speech
 * setup run alongside.
 */
package com.velnotor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.bean.LocationBean;
import com.velnotor.common.iFlytek.iFlytek;
import com.velnotor.dao.LocationInfoDao;
import com.velnotor.navisdk.DemoGuideActivity;
import com.velnotor.navisdk.NormalUtils;
import com.velnotor.net.HttpUtils;
import com.velnotor.service.OrderService;
import com.velnotor.util.DialogUtiles;
import com.velnotor.util.Dialogmeter;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.NetUtil;
import com.velnotor.util.ShareUtil;
import com.velnotor.util.TimerUtils;
import com.velnotor.util.Utiles;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class Meter_Aty extends BaseActivity {

    private static final String TAG = "Meter_Aty";

    private Context mContext;
    /**
     * Preference key for the list of counted location points; calculationTotal appends to it and
     * finishOrder reads and then clears it.
     */
    private final String key = "meterlocation";
    /**
     * Preference key for the saved meter state (totals, correction counts, destination);
     * calculationTotal and sendWaittime write it, initViews reads it on a resume.
     */
    private final String keyInfo = "meterinfo";

    @BindView(R.id.meter_timer)
    TextView mMeter_timer;

    @BindView(R.id.meter_driverMoney)
    TextView driverMoney;

    @BindView(R.id.meter_mileage)
    TextView meter_mileage;

    @BindView(R.id.meter_arrived)
    TextView tv_navigation_place;

    @BindView(R.id.meter_wait)
    TextView meter_wait;

    @BindView(R.id.meter_over)
    TextView meter_over;

    @BindView(R.id.meter_rl_time)
    RelativeLayout meter_rl_time;
    @BindView(R.id.meter_background)
    RelativeLayout meter_background;

    /**
     * Taken from the extras and returned by the background touch listener, so it decides whether
     * that listener consumes the touch.
     */
    private boolean isChecked = true;
    private int mLastX;
    private int mCurPosX;
    /**
     * True between handler messages 2 and 3; while set, location fixes are dropped, horizontal
     * swipes do nothing and calculationTotal leaves the clock display to the tick.
     */
    private boolean isWaiting = false;
    /**
     * Drives the one-second wait tick (message 2) and its stop (message 3), and also hosts the
     * delayed getInfo retry.
     */
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * The displayed wait clock; message 2 advances it, calculationTotal rebuilds it from
     * Wiat_Times when not waiting, and message 3 sums it back to seconds.
     */
    private int hour;
    private int minute;
    private int second;
    private String Strhour = "";
    private String Strminute = "";
    private String Strsecond = "";
    private int mLastY = 0;
    private int mCurPosY = 0;
    /**
     * Destination in bd09ll coordinates, set from extras, saved state or the destination picker;
     * it stays (0,0) until one of these sets it.
     */
    private double latitude_end = 0;
    private double longitude_end = 0;
    private String addrName = "";


    private static final String APP_FOLDER_NAME = "VelnoTor";
    private String mSDCardPath = null;
    /**
     * Current and previous fix; lastLat and lastLon both zero means no fix has arrived yet.
     */
    private double mCurrentLat = 0;
    private double mCurrentLon = 0;
    private double  lastLat = 0;
    private double  lastLon = 0;

    /**
     * Set only by the navigation init success callback.
     */
    private boolean hasInitSuccess = false;
    static final String ROUTE_PLAN_NODE = "routePlanNode";
    private BNRoutePlanNode mStartNode = null;
    /**
     * Per-step correction amounts from getInfo; calculationTotal adds Correct_Mileage in metres
     * and Correct_Time in seconds, each times its step count.
     */
    private int Correct_Mileage = 0 ;//里程补偿
    private int Correct_Time = 0; //时间补偿
    private int correction_hori = 0; // 横向纠错的次数
    private int corretion_ver = 0; //纵向纠错的次数
    /**
     * Length of the step measured by TwoPoint, reset to 0 after every fix; the copy keeps the last
     * accepted step for storing with the point.
     */
    private double TwoPointDis = 0; //两点间的距离
    private double TwoPointDisCopy = 0; //两点间的距离
    /**
     * Actual_Dis sums accepted steps in metres; Actual_Time counts wait ticks in seconds.
     */
    private double Actual_Dis = 0 ; //实际行驶里程(算距离得到)
    private int Actual_Time = 0 ;//实际等待时间(获取等待时间)
    private double Rectification_Mile = 0 ;//纠错增加的里程
    private int Rectification_Time = 0 ; //纠错增加的时间
    private double Current_Distance = 0 ;// 当前行驶的里程
    private double Current_Price = 0 ;//当前价格
    /**价格参数设置*/
    private int Price_start;
    /**
     * Dis_start and Dis_add are held in metres and Free_Time and Time_add in seconds, converted by
     * getInfo from the server's kilometres and minutes.
     */
    private int Dis_start;
    private int Dis_add;
    private int Price_add;
    private int Free_Time;
    private int Time_add;
    private int Price_Times;
    private double beyond_price_mile;
    private double beyond_price_time;
    /**
     * Total wait in seconds, real ticks plus the horizontal correction.
     */
    private int Wiat_Times = 0; // 当前等待时间

    private double[]lat = new double[] { 38.031083, 38.031055, 38.031090, 38.031382, 38.031514, 38.033297, 38.036362, 38.037915, 38.037894, 38.037833, 38.035869, 38.033929, 38.031041};
    private double[]lon = new double[] { 114.465883, 114.468452, 114.472548, 114.472637, 114.472633, 114.472593, 114.472427, 114.472220, 114.468344, 114.465986, 114.465964, 114.465838, 114.465860};

    /**
     * True when the last step was rejected; the listener then keeps the previous point, so the
     * next step is measured from the last accepted point.
     */
    private boolean isBeyond = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        mContext = this;
        // Extras mean a new order; without them the meter resumes from the state saved under
        // keyInfo.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isChecked = bundle.getBoolean("isChecked");

            //有目的地
            if (!bundle.getString("endPalce").equals("")) {
                latitude_end = bundle.getDouble("endlatitude");
                longitude_end = bundle.getDouble("endlongitude");
                addrName = bundle.getString("endPalce");
                tv_navigation_place.setText(addrName);
            }
        }
        else{

            // Restores the totals and correction counts; the derived Rectification values are
            // rebuilt from these counts only when getInfo succeeds.
            String meterInfo = ShareUtil.getMeterInfo(mContext, keyInfo);
            LocationBean.MeterInfoBean meterInfoBean = new Gson().fromJson(meterInfo, LocationBean.MeterInfoBean.class);

            if (meterInfoBean != null) {
                Current_Price = meterInfoBean.getMoney_total();
                Current_Distance = meterInfoBean.getDistance_total();
                corretion_ver = meterInfoBean.getCorretion_ver();
                correction_hori = meterInfoBean.getCorrection_hori();
                Correct_Mileage = meterInfoBean.getCorrect_Mileage();
                Correct_Time = meterInfoBean.getCorrect_Time();
                Actual_Dis = meterInfoBean.getActual_Dis();
                Actual_Time = meterInfoBean.getActual_Time();
                // Rebuilt as real ticks plus horizontal steps times the per-step seconds; e.g. 120
                // s real, Correct_Time 360 and 2 steps give 840 s.
                Wiat_Times = Actual_Time + Correct_Time * correction_hori;
                latitude_end = meterInfoBean.getEnd_latitude();
                longitude_end = meterInfoBean.getEnd_longitude();
                addrName = meterInfoBean.getEnd_addrName();
                tv_navigation_place.setText(addrName);

                //显示历史距离
                if (Current_Distance != 0) {
                    // Metres to kilometres at two decimals: 12345 m gives 12.345 × 100 = 1234.5,
                    // which rounds to 1235 and shows as 12.35.
                    double divide = Math.round((Current_Distance/ 1000d) * 100) / 100d;
                    meter_mileage.setText(divide + "");

                }
                driverMoney.setText(Current_Price+"");

                //显示历史等待时长
                if (Wiat_Times != 0) {
                    mMeter_timer.setText(TimerUtils.getTime(Wiat_Times));
                    // Splits the seconds so a new wait tick continues from them; e.g. 3725 s gives
                    // 1 h, 2 min, 5 s.
                    hour = Wiat_Times / 3600;
                    minute = Wiat_Times % 3600 / 60;
                    second = Wiat_Times % 3600 % 60;
                }
            }
        }

        // Starts this screen's location updates and, if the storage folder is ready, navigation
        // init.
        initLocation();


        meter_rl_time.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        // Swipe corrections are wired only when App.IsCheckSel is "1" and the driver's branch type
        // is not 1.
        if (App.IsCheckSel.equals("1") && App.mDriverInfo.getBranchType() != 1) {
            meter_background.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:

                            // DOWN and MOVE both record view-local coordinates; a touch starts
                            // with no move, so a tap is no swipe.
                            mLastY = mCurPosY = (int)event.getY();
                            mLastX = mCurPosX = (int)event.getX();
                            break;

                        case MotionEvent.ACTION_MOVE:

                            mCurPosY = (int)event.getY();
                            mCurPosX = (int)event.getX();
                            break;

                        case MotionEvent.ACTION_UP:

                            // A vertical move of more than 300 px counts as a swipe: down lowers
                            // the distance correction count and up raises it, within 0 to 10, and
                            // sendRectify reprices.
                            if (mCurPosY - mLastY > 0  && ( Math.abs(mCurPosY - mLastY) > 300)){
                                //向下移动

                                if (corretion_ver == 0) {
                                    showToast("已达到纠错下限" );
                                } else {
                                    corretion_ver--;
                                    sendRectify(2);
                                }
                            }
                            else if (mCurPosY - mLastY < 0  && ( Math.abs(mCurPosY - mLastY) > 300)) {
                                //向上移动
                                if (corretion_ver == 10) {
                                    showToast("已达到纠错上限" );
                                } else {
                                    corretion_ver++;
                                    sendRectify(1);
                                }
                            }


                            // Horizontal swipes change the wait correction only when not waiting;
                            // at either bound the early return skips sendRectify, so nothing is
                            // repriced.
                            if (!isWaiting) {

                                if (mCurPosX - mLastX > 0 && ( Math.abs(mCurPosX - mLastX) > 300)) {
                                    //向右移动
                                    if (correction_hori == 10) {

                                        showToast("已达到纠错上限" );
                                        return isChecked;
                                    } else {

                                        correction_hori ++ ;
                                        // When not waiting, calculationTotal, reached through
                                        // sendRectify, rebuilds hour, minute and second from
                                        // Wiat_Times right after this.
                                        minute += 6;

                                    }

                                    sendRectify(3);

                                } else if (mCurPosX - mLastX < 0 && ( Math.abs(mCurPosX - mLastX) > 300)) {
                                    //向左移动
                                    if (correction_hori == 0) {
                                        showToast("已达到纠错下限" );
                                        return isChecked;

                                    } else {

                                        correction_hori -- ;
                                        minute -= 6;
                                    }

                                    sendRectify(4);
                                }

                            }
                            break;
                        default:
                            break;
                    }
                    return isChecked;
                }
            });
        }

        // Keeps the screen lit while the meter runs.
        Utiles.keepScreenLongLight(this, true);
    }

    @Override
    protected void getDatas() {
        //显示含有纠错功能的提示信息

        if (!Utiles.getString(this, "meter").equals("不再提示")) {
            showMessage();

        }

        /**讯飞语音播报*/

        if (!TextUtils.isEmpty(Utiles.getString(this, "Speek")) && !Utiles.getString(this, "Speek").equals("1")) {
            App.IsSpeak = false;
        } else {
            App.IsSpeak = true;
        }
        iFlytek iFlytek = new iFlytek(this);

        if (App.IsSpeak){
            iFlytek.startHeCheng(getResources().getString(R.string.tips));
        }

        //获取设置信息
        getInfo();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_meter;
    }
    /**
     * Handles the five buttons: navigation, wait toggle, finish, destination picker and the meter
     * dialog.
     */
    @OnClick({R.id.meter_wait, R.id.meter_over, R.id.ic_meter, R.id.meter_arrived, R.id.meter_meter})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ic_meter:

                // Route planning needs a non-empty destination label.
                if (!TextUtils.isEmpty(tv_navigation_place.getText().toString())) {
                    routeplanToNavi();
                } else {
                    Toast.makeText(this, "请输入终点位置", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.meter_wait:

                // Each confirm dialog's second listener does the work: message 3 ends the wait and
                // message 2 starts it; the first listener does nothing.
                if (isWaiting) {
                    DialogUtiles.CustomDialog(this, "确定结束等待吗？", "确定",new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //结束等待
                            Message message = mHandler.obtainMessage(3);
                            mHandler.sendMessage(message);

                        }
                    });

                } else {

                    DialogUtiles.CustomDialog(this, "确定开始等待吗？", "确定",new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //开始等待
                            Message message = mHandler.obtainMessage(2);
                            mHandler.sendMessage(message);

                        }
                    });
                }

                break;

            case R.id.meter_over:

                // The order is sent for finishing only after confirmation.
                DialogUtiles.CustomDialog(this, "您确定结束此订单吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishOrder();
                    }
                });

                break;

            case R.id.meter_arrived:

                // Opens the destination picker with request code 3, and onActivityResult reads the
                // chosen place back.
                Intent intent = new Intent();
                intent.putExtra("type", "start");
                intent.putExtra("requestCode", 3);
                intent.setClass(this, DestinationSelect.class);
                startActivityForResult(intent, 3);

                break;

            case R.id.meter_meter:

                new MyIntent(this, Dialogmeter.class);

                break;
        }
    }

    /**
     * Receives each fix from the location client and feeds the step to TwoPoint.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            location.getLocType();
            if (location == null) {
                return;
            }

            // Fixes during a wait are dropped without moving the last point, so the first step
            // after the wait is measured from where the wait began.
            if (isWaiting) {
                return;
            }


            // For the first fix, the previous point is set to the same spot, so TwoPoint measures
            // no step.
            if (lastLat == 0 && lastLon == 0) {
                //第一定位到的点

                lastLat = location.getLatitude();
                lastLon = location.getLongitude();
            } else if (!isBeyond){
                lastLat = mCurrentLat;
                lastLon = mCurrentLon;
            }

            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();

            TwoPoint();

        }
    }

    private void initLocation() {

        //声明LocationClient类
        mLocationClient = new LocationClient(this);
        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        // High accuracy mode, bd09ll coordinates and a 10000 ms request interval, with GPS results
        // also reported as they become valid.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");//设置返回值的坐标类型。
        option.setScanSpan(10000);//设置发起定位请求的间隔时间为10000ms
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        mLocationClient.setLocOption(option);

        //注册监听
        MyLocationListener listener = new MyLocationListener();
        mLocationClient.registerLocationListener(listener);


        //停止主activity的定位，改用本页面的定位
        if (MainActivity.main != null) MainActivity.main.mLocationClient.stop();
        mLocationClient.start();

        // Navigation init is tried only when external storage holds the app folder.
        if (initDirs()) {
            initNavi();
        }

    }

    LocationClient mLocationClient;

    /*定位到导航初始化*/

    /**
     * SDK 授权需要的权限
     */
    private static final String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Request code matched in onRequestPermissionsResult to retry initNavi.
     */
    private static final int authBaseRequestCode = 1;

    private void initNavi() {

        // On Android M and later, missing permissions are requested and init waits for
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasBasePhoneAuth()) {
                this.requestPermissions(authBaseArr, authBaseRequestCode);
                return;
            }
        }

        // Init is asynchronous; only initSuccess sets hasInitSuccess and starts the speech setup.
        BaiduNaviManagerFactory.getBaiduNaviManager().init(this.getApplicationContext(), mSDCardPath, APP_FOLDER_NAME, new IBaiduNaviManager.INaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                // A non-zero auth status is only logged.
                if (0 != status) {
                    String result = "key校验失败, " + msg;
                    Log.e(TAG, result);
                }
            }


            public void initStart() {
            }

            public void initSuccess() {
                hasInitSuccess = true;
                initTTS();
            }

            public void initFailed(int errCode) {
            }
        });

    }

    /**
     * Returns false at the first permission not granted, and true only if all of them are granted.
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Sets up online speech synthesis, then the navigation SDK's own speech; of the callbacks,
     * only play start does anything, a log line.
     */
    private void initTTS() {
        // 在线语音合成
        SpeechSynthesizer synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(getApplicationContext());
        synthesizer.setAppId("YOUR_TTS_APP_ID");
        synthesizer.setApiKey("YOUR_TTS_API_KEY", "YOUR_TTS_SECRET_KEY");
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        synthesizer.initTts(TtsMode.ONLINE);

        // 使用内置TTS
        BaiduNaviManagerFactory.getTTSManager().initTTS(getApplicationContext(), mSDCardPath, APP_FOLDER_NAME, NormalUtils.getTTSAppID());

        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(new IBNTTSManager.IOnTTSPlayStateChangedListener() {
            @Override
            public void onPlayStart() {

                Log.e("BNSDKDemo", "ttsCallback.onPlayStart");
            }

            @Override
            public void onPlayEnd(String speechId) {
            }

            @Override
            public void onPlayError(int code, String message) {
            }
        });

        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
            }
        });
    }

    /**
     * Returns null when external storage is not mounted, which makes initDirs return false.
     */
    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * Returns false when there is no storage or creating the folder throws; otherwise the folder
     * path is ready for navigation init.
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

    /**
     * 从当前位置到终点算路，算路成功后进入导航
     */
    private void routeplanToNavi() {
        // Until navigation init has succeeded there is no route planning, only the toast.
        if (!hasInitSuccess) {
            Toast.makeText(Meter_Aty.this, "还未初始化!", Toast.LENGTH_SHORT).show();
            return;
        }

        /**
         * 激活导航前，先切换坐标系，确保导航起终点和定位点坐标系一致
         */

        BDLocation startBd09 = new BDLocation();
        startBd09.setLatitude(App.latitude);
        startBd09.setLongitude(App.longitude);


        BDLocation startGcj = bd2gcj(startBd09);
                /*获取起点*/
        BNRoutePlanNode sNode = new BNRoutePlanNode(startGcj.getLongitude(), startGcj.getLatitude(), "我的地点", null, 0);

         /*获取终点*/

        BDLocation endBd09 = new BDLocation();
        endBd09.setLatitude(latitude_end);
        endBd09.setLongitude(longitude_end);

        BDLocation endGcj = bd2gcj(endBd09);

        BNRoutePlanNode eNode = new BNRoutePlanNode(endGcj.getLongitude(), endGcj.getLatitude(), "目标地点", null, 0);


        // Kept so the guide screen receives the start node once planning succeeds.
        mStartNode = sNode;

        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(sNode);
        list.add(eNode);


        // Message 8000 opens the guide screen and 1003 reports a planning failure; 1000 and other
        // codes are ignored.
        BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(list, 1, null,
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1000:
                                break;

                            case 8000:
                                Intent intent = new Intent(Meter_Aty.this, DemoGuideActivity.class);

                                Bundle bundle = new Bundle();
                                bundle.putSerializable(ROUTE_PLAN_NODE, mStartNode);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case 1003:
                                Toast.makeText(Meter_Aty.this, "导航:算路失败", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 将BD09坐标转为GCJ02坐标
     */
    public static BDLocation bd2gcj(BDLocation bd) {
        // Converts through the location client using the "bd09ll2gcj" conversion type.
        return LocationClient.getBDLocationInCoorType(bd, "bd09ll2gcj");
    }



    /**
     * Holds the activity weakly and handles nothing once it is gone.
     */
    class MyHandler extends Handler {
        private final WeakReference<Meter_Aty> mActivity;

        private MyHandler(Meter_Aty activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Meter_Aty activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {

                    // Each tick adds a real second, carries seconds into minutes and minutes into
                    // hours, pads to two digits and re-posts itself after 1000 ms; e.g. 00:59:59
                    // becomes 01:00:00.
                    case 2:

                        Actual_Time++;
                        App.application.setDriving(true);

                        //开始等待
                        meter_over.setVisibility(View.INVISIBLE);

                        meter_wait.setText("结束等待");
                        /**开始等待，计时*/
                        meter_wait.setBackgroundResource(R.drawable.shape_btn_submit_red);
                        isWaiting = true;

                        second++;
                        if (second == 60) {
                            minute++;
                            second = 0;
                        }
                        if (minute == 60) {
                            hour++;
                            minute = 0;
                         }
                        if (hour < 10) {
                            Strhour = "0" + hour;
                        } else if (hour < 60) {
                            Strhour = hour + "";
                        }
                        if (minute < 10) {
                            Strminute = "0" + minute;
                        } else if (minute < 60) {
                            Strminute = minute + "";
                        }

                        if (second < 10) {
                            Strsecond = "0" + second;
                        } else if (second < 60) {
                            Strsecond = second + "";
                        }

                        mMeter_timer.setText(Strhour+ ":" + Strminute + ":" + Strsecond);

                        // Clears any queued tick first, so starting the wait twice still leaves
                        // only one tick chain.
                        removeMessages(2);
                        Message message = obtainMessage(2);
                        sendMessageDelayed(message, 1000);//延时1000毫秒

                        break;

                    case 3:
                        //结束等待

                        App.application.setDriving(true);

                        //点击结束按钮
                        meter_over.setVisibility(View.VISIBLE);

                        meter_wait.setText("开始等待");
                        meter_wait.setBackgroundResource(R.drawable.shape_btn_submit);
                        isWaiting = false;
                        // Stops the tick chain, then sums the clock: 1 h 2 min 5 s gives 3725 s.
                        removeMessages(2);

                        int times = 0;
                        if (hour != 0)
                            times += hour * 60 * 60;
                        if (minute != 0)
                            times += minute * 60;
                        if (second != 0)
                            times += second;

                        // The wait is priced now, not only at the next counted fix.
                        calculationTotal(true);
                        //保存计价信息
                        sendWaittime(times);
                        break;

                    case 5:
                        removeMessages(4);
                        break;

                }
            }
        }
    }

    private void showMessage() {

        DialogUtiles.CustomDialog(this, getResources().getString(R.string.meter_screen), "不再提示", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utiles.saveString(Meter_Aty.this, "meter", "不再提示");
            }
        });
    }


    /**
     * 保存当前计价信息
     */
    private void sendWaittime(final int waitTime) {
        // Saves the same meter fields as calculationTotal under keyInfo, so a resume restores the
        // state at the moment the wait ended.
        ShareUtil.saveMeterInfo(new LocationBean.MeterInfoBean(
                Actual_Dis,
                Actual_Time,
                Correct_Mileage,
                Correct_Time,
                Current_Price,
                Current_Distance,
                corretion_ver,
                correction_hori,
                latitude_end,
                longitude_end,
                addrName
        ), mContext, keyInfo);

    }

    /**
     * 向上下左右移动的次数
     */
    private void sendRectify( int direction) {

        // Cases 1 and 2 recompute the distance correction and cases 3 and 4 the wait correction,
        // e.g. Correct_Mileage 500 × 3 steps = 1500 m; the reprice passes true so no point is
        // stored.
        switch (direction) {
            case 1:
            case 2:
                Rectification_Mile = Correct_Mileage * corretion_ver;

                break;
            case 3:
            case 4:

                Rectification_Time = Correct_Time * correction_hori ;
                break;
        }

        calculationTotal(true);

    }


    /**
     * 价格计算
     */
    private void calculationTotal(final boolean isRectify) {
       // Distance to charge is the measured distance plus the swipe correction, in metres.
       Current_Distance = Actual_Dis + Rectification_Mile ;

        if (Current_Distance == 0) {
            meter_mileage.setText("0.0");

        } else if (Current_Distance > Dis_start) {
            // Charges each started Dis_add block beyond Dis_start: 5600 m with Dis_start 3000,
            // Dis_add 1000 and Price_add 2 gives ceil(2.6) = 3 blocks, so 6.
            beyond_price_mile = (int) Math.ceil((Current_Distance - Dis_start) / Dis_add) * Price_add;

            double divide = Math.round((Current_Distance / 1000d) * 100) / 100d;
            meter_mileage.setText(divide + "");

        } else {
            beyond_price_mile = 0;


            double divide = Math.round((Current_Distance / 1000d) * 100) / 100d;
            meter_mileage.setText(divide + "");

        }

        /**计时*/
        Wiat_Times = Actual_Time + Rectification_Time;
        // A zero wait shows an empty clock and charges nothing for time.
        if (Wiat_Times == 0) {
            mMeter_timer.setText("00:00:00");
            beyond_price_time = 0;
        } else {
            String time = TimerUtils.getTime(Wiat_Times);

            // While waiting, the tick owns the clock display; otherwise the clock is resynced from
            // the total, corrections included.
            if (!isWaiting) {
                hour = Wiat_Times / 3600;
                minute = Wiat_Times % 3600 / 60;
                second = Wiat_Times % 3600 % 60;

                mMeter_timer.setText(time);
            }

            // Until getInfo has set Time_add there is no block to charge.
            if (Wiat_Times > Free_Time && Time_add != 0) {
                // Integer division, so only complete Time_add blocks are charged; e.g. 1000 s
                // wait, Free_Time 600, Time_add 300 gives 400/300=1 block times Price_Times.
                beyond_price_time = (Wiat_Times - Free_Time) / Time_add * Price_Times;
            } else
                beyond_price_time = 0;
        }


        // Fare is start price plus distance extra plus wait extra; e.g. 10 + 6 + 5 = 21.
        Current_Price = Price_start + beyond_price_mile + beyond_price_time;
        driverMoney.setText(Current_Price + "");

        // Saves the meter state off the UI thread; for a swipe reprice it stops there, otherwise
        // it also stores the current point with the last accepted step, both to the preference
        // list and as a database row keyed by billId.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ShareUtil.saveMeterInfo(new LocationBean.MeterInfoBean(
                        Actual_Dis,
                        Actual_Time,
                        Correct_Mileage,
                        Correct_Time,
                        Current_Price,
                        Current_Distance,
                        corretion_ver,
                        correction_hori,
                        latitude_end,
                        longitude_end,
                        addrName
                        ), mContext, keyInfo);

                if (isRectify) return;


                ShareUtil.saveLocalPoints(new LocationBean.LocalBean()
                        .setLatitude(mCurrentLat)
                        .setLongitude(mCurrentLon)
                        .setMile((int) (TwoPointDisCopy)), mContext, key);

                LocationInfoDao dao = new LocationInfoDao();
                dao.setOrderId(App.billId+"");
                dao.setLatitude(mCurrentLat);
                dao.setLongitude(mCurrentLon);
                dao.setMile((int) (TwoPointDisCopy));

                dao.setActual_Dis(Actual_Dis);
                dao.setActual_Time(Actual_Time);
                dao.setDistance_total(Current_Distance);
                dao.setMoney_total(Current_Price);

                // The database row is skipped when there is no SQLite manager.
                if(App.application.sqLiteManager != null){
                    App.application.sqLiteManager.insertData(dao);
                }
            }
        }).start();


    }

    /**
     * Measures the step between the previous and current fix and adds it to the distance only when
     * it is plausible.
     */
    private void TwoPoint() {

        LatLng lastLatLng = new LatLng(lastLat, lastLon);
        LatLng currentLatLng = new LatLng(mCurrentLat, mCurrentLon);

        //距离
        if (lastLat == mCurrentLat && lastLon == mCurrentLon ) {
            Current_Price = Price_start + beyond_price_mile + beyond_price_time;
            driverMoney.setText(Current_Price + "");
        } else {

            TwoPointDis = DistanceUtil.getDistance(lastLatLng, currentLatLng);
        }

        // Steps over 4000 m or under 33 m are dropped; because the previous point is then kept,
        // slow movement still counts once it is 33 m from the last accepted point, e.g. 20 m is
        // dropped and 150 m is added.
        if (TwoPointDis > 4000 || TwoPointDis < 33) {

            isBeyond = true;
            TwoPointDis = 0 ;
        } else {
            isBeyond = false;
            Actual_Dis = Actual_Dis + TwoPointDis;
            TwoPointDisCopy = TwoPointDis;
            TwoPointDis = 0 ;
            // The fare is only recomputed once getInfo has set the prices; until then the
            // distance is accumulated but not priced.
            if (Dis_add != 0){
                calculationTotal(false);
            }
        }
    }


    /**
     * Posts the token, driver and bill id; on success it loads the prices, rebuilds the
     * corrections from the restored counts and reprices once a fix exists.
     */
    private void getInfo(){
        Map<String, Object> info = new HashMap<>();
        info.put("tokenCode", Utiles.GetClientId(this));
        info.put("driverId", Utiles.getID(this));
        info.put("billId", App.billId);

        HttpUtils.getInstance(this).post(Contact.DRIVING_PRICE, info, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {

                // The request runs again 10000 ms later on mHandler, and onDestroy clears that
                // retry.
                Log.e(TAG, "Error: " );
                // The driver is told, and the prices are asked for again in 10 s.
                showToast(getResources().getString(R.string.error));
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getInfo();
                    }
                }, 10000);
            }

            @Override
            public void Success(Request request, String result) {

                try {

                    JSONObject jsonobject = new JSONObject(result);

                    if(jsonobject.getInt("success") == 1){

                        JSONObject  jsonObject = jsonobject.getJSONObject("object");

                        Price_start = jsonObject.getInt("startPrice");
                        // Kilometres to metres and minutes to seconds; e.g. startDis 3 gives 3000
                        // and freeTimes 10 gives 600.
                        Dis_start = jsonObject.getInt("startDis") * 1000;
                        Dis_add = jsonObject.getInt("addDis") * 1000;
                        Price_add = jsonObject.getInt("addPrice");
                        Free_Time = jsonObject.getInt("freeTimes") * 60;
                        Time_add = jsonObject.getInt("calTimes") * 60;
                        Price_Times = jsonObject.getInt("priceTimes");

                        Correct_Mileage = jsonObject.getInt("correctMileage");
                        Correct_Time = jsonObject.getInt("correctTime");

                        Rectification_Mile = Correct_Mileage * corretion_ver;
                        Rectification_Time = Correct_Time  * correction_hori;

                        //计算价格总和
                        if(mCurrentLat != 0 && mCurrentLon != 0){
                            calculationTotal(false);
                        }
                    }else if(jsonobject.getInt("success") == 0){
                        // A success value of 0 shows the server's message and leaves the prices
                        // unchanged.
                        String msg = jsonobject.getString("message");

                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 结束订单
     */
    private void finishOrder() {

        // With no network the order is not sent and the meter keeps running.
        if(NetUtil.getNetWorkState(mContext) == -1){
            showToast("网络连接失败，请检查网络后重试！");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("billId", App.billId);
        map.put("driverId", Utiles.getID(this));
        // Totals are sent with mileage and money values truncated to whole numbers.
        map.put("mileage", (int) (Current_Distance)); // 当前里程
        map.put("drivingMoney", Current_Price); // 当前价格
        map.put("wait", Wiat_Times); //等待时间
        map.put("waitMoney", (int) (beyond_price_time));
        map.put("correctMileages", (int) (Rectification_Mile));
        map.put("correctTimes", (Rectification_Time));

        //局部经纬度信息
        List<LocationBean.LocalBean> localInfo = new ArrayList<>();
        // Sends the stored points, or a single entry for the current fix when none were stored.
        String localList = ShareUtil.getLocalPoints(mContext, key);
        if (!TextUtils.isEmpty(localList)) {
            LocationBean bean = new Gson().fromJson(localList, LocationBean.class);
            if (bean != null) {
                localInfo = bean.getLocal();
            }
        }

        if (localInfo != null && localInfo.size() > 0) {

            map.put("obj", new Gson().toJson(localInfo));
        } else {
            //用一个默认的
            List<LocationBean.LocalBean> defaultInfo = new ArrayList<>();
            defaultInfo.add(new LocationBean.LocalBean().setLatitude(mCurrentLat).setLongitude(mCurrentLon).setMile((int) TwoPointDis));
            map.put("obj", new Gson().toJson(defaultInfo));
        }

        HttpUtils.getInstance(this).post(Contact.FINISH_ORDER, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {

                // A failed request is only logged, and the finish button can be pressed again.
                Log.e(TAG, "Error: ");
            }

            @Override
            public void Success(Request request, String result) {

                try {

                    JSONObject jsonobject = new JSONObject(result);
                    // On success, the order service state is set from the main screen's working
                    // flag, back is enabled and the order is saved. It then sets a 3 s service
                    // interval, opens the order detail and clears both preference entries before
                    // quitting, so a later open does not resume this order.
                    if (jsonobject.getInt("success") == 1) {

                        JSONObject object = jsonobject.getJSONObject("object");
                        if (MainActivity.main != null) {
                            if (MainActivity.main.isWorking) {
                                OrderService.state = 1;
                            } else {
                                OrderService.state = 0;
                            }
                        }

                        App.isBack = true;
                        App.application.setDriving(false);
                        App.application.saveOrder(object);


                        if (MainActivity.main != null && MainActivity.main.orderService != null) {
                            MainActivity.main.orderService.setTime(3 * 1000);
                        }

                        Bundle bundle = new Bundle();
                        bundle.putLong("id", App.billId);
                        bundle.putString("Type", "完成");
                        bundle.putString("from", "代驾完成");
                        App.application.setNotification(true);
                        new MyIntent(Meter_Aty.this, OrderDetail_Aty.class, bundle);

                        App.orderInfo = null;

                        ShareUtil.saveLocalPoints(null, mContext, key);
                        ShareUtil.saveMeterInfo(null, mContext, keyInfo);
                        new MyQuit(Meter_Aty.this);

                    } else if (jsonobject.getInt("success") == 0) {
                        String message = jsonobject.getString("message");
                        Toast.makeText(Meter_Aty.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns false for the back key without calling the superclass, so the superclass back
     * handling in onKeyDown is skipped; other keys get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onBackPressed() {

        // Back works only after App.isBack is set true, for example by a successful finishOrder.
        if (App.isBack) {
            super.onBackPressed();

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The wait's tick and a pending price request end with the screen.
        mHandler.removeCallbacksAndMessages(null);
        // Restarts the main screen's location client and then stops this screen's client.
        if (MainActivity.main != null && MainActivity.main.mLocationClient != null) {
            MainActivity.main.mLocationClient.start();//开启后台定位
        }

        if (mLocationClient != null) mLocationClient.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            switch (requestCode) {
                case 3:

                    tv_navigation_place.setText(data.getStringExtra("place"));
                    // If no coordinates come back, the destination defaults to the current fix.
                    latitude_end = data.getDoubleExtra("latitude", mCurrentLat);
                    longitude_end = data.getDoubleExtra("longitude", mCurrentLon);

                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case authBaseRequestCode:
                // Any denied permission ends with a toast and no navigation init; if all are
                // granted, init is tried again.
                for (int ret : grantResults) {
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                initNavi();

                break;
            default:
                break;
        }
    }

}
