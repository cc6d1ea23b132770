/*
 * Runs once per process to set up location, the driver and order holders, an HTTPS OkHttp client,
 * push, Bugly and a greenDAO database, and then acts as a shared store for driver, order, customer
 * and location state. Much of that state sits in public static fields that other classes read and
 * write directly. The rest sits in instance fields behind getters and setters, reached through the
 * static application reference. attachBaseContext runs before onCreate, so MultiDex and Tinker are
 * in place before any init step. saveOrder copies a grabbed order's JSON into the shared OrderInfo
 * and billId.
 */
package com.velnotor.base;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.multidex.MultiDex;

import com.velnotor.dao.SQLiteManager;
import com.velnotor.exception.CrashHandler;
import com.velnotor.model.DriverInfo;
import com.velnotor.model.Model_app;
import com.velnotor.model.MyLocationConfiguration;
import com.velnotor.model.NewOrder;
import com.velnotor.model.OrderInfo;
import com.velnotor.service.DemoIntentService;
import com.velnotor.service.PushService;
import com.velnotor.util.Utiles;
import com.igexin.sdk.PushManager;
import com.soudao.test.greendao.DaoMaster;
import com.soudao.test.greendao.DaoSession;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.MemoryCookieStore;
import com.zhy.http.okhttp.https.HttpsUtils;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {
    /**
     * Set at the start of onCreate and null until the framework has created this Application, so
     * static readers before that see null.
     */
    public static App application;

    //司机的信息数据
    public static DriverInfo mDriverInfo;
    //当前正在运送的订单
    public static OrderInfo orderInfo;
    //当前订单号
    public static long billId;
    private Map<String, String> drivingMoney;



    private DaoSession daoSession;
    private NewOrder newOrder;
    public SQLiteManager sqLiteManager;
    //司机状态
    public static int state = 1;
    private boolean isDriving = false;
    public static boolean isBack = false;

    private NotificationManager notificationManager;
    /**
     * 当前城市地址
     */
    public static String city;

    public static String province;
    public static String district;
    public static double latitude;
    public static double longitude;
    public static String IsCheckSel="";
    public static boolean IsSpeak=true;
    public String wxPayID = "";

    private boolean showNotificationState = true;
    private String distance = "";
    private String orderID = "";
    private boolean showDialog = true;

    private String customerName = "";
    private String customerGender = "";
    private String customerPhone = "";
    private String Address = "";

    private double waiter_lat = 0d;//接单时候的乘客位置
    private double waiter_lon = 0d;
    private WifiManager wifi;

    public int screenWidth;
    public int screenHeight;

    /**
     * Filled with device identifiers by readPhoneInfo during onCreate.
     */
    Model_app mApp = new Model_app();


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init steps so that anything they start can already reach
        // App.application.
        application = this;

//数据初始化
        readPhoneInfo();
        initLocation();
        initInfo();
        initHttps();
        initPush();
        initBugly();
        // A failure while opening the database is caught and dropped, which leaves daoSession and
        // sqLiteManager null.
        try {
            initGreenDao();
        } catch (Exception e) {
        }
    }

    public static App getApplication() {
        // When application is still null, a new App is returned but not stored, so each such call
        // yields a different instance.
        return application == null ? new App() : application;
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
    }

    private void initCrash() {
        CrashHandler handler = CrashHandler.getInstance();
// 注册crashHandler
        handler.init(getApplicationContext());
    }

    /**
     * Stores the Wi-Fi MAC, ANDROID_ID and Wi-Fi IP in mApp; the IP is the raw int from WifiInfo
     * appended to an empty string, so it is kept as decimal digits rather than dotted form.
     */
    private void readPhoneInfo() {
        wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        mApp.setWifimac(wifi.getConnectionInfo().getMacAddress());
        mApp.setAndroid_id(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        mApp.setWifi_ip("" + wifi.getConnectionInfo().getIpAddress());
    }

    /**
     * 初始化司机的信息
     */
    private void initInfo() {
        //司机信息
        mDriverInfo = new DriverInfo(getApplicationContext());

        //订单数据
        orderInfo = new OrderInfo(getApplicationContext());

    }


    /**
     * Builds the client that OkHttpUtils uses for later requests. It trusts the certificate
     * bundled as /assets/tomcat.cer, read from the classpath, and keeps cookies only in memory, so
     * they are lost when the process ends. Connect and read each time out after 10000 ms.
     */
    public void initHttps() {
        //使用证书初始化okhttp
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(new InputStream[]{getClass().getResourceAsStream("/assets/tomcat.cer")}, null, null);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .cookieJar(new CookieJarImpl(new MemoryCookieStore()))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform default verifier, so the server certificate
                        // must still match the requested host name.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                }).build();
        OkHttpUtils.initClient(okHttpClient);
    }


    //定位导航
    private void initLocation() {
        //定位导航初始化
        MyLocationConfiguration myLocation = new MyLocationConfiguration().getInstance();
        myLocation.init(this);
        myLocation.registerSDK(this);
    }


    //个推初始化
    private void initPush() {
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        // 注册 intentService, sdk 会使用 DemoIntentService 传递数据
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
    }


    private void initGreenDao() {

        // Opens or creates aserbao.db; greenDAO's generated dev helper by default drops and
        // recreates its tables when the schema version rises, so stored rows do not survive that
        // upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "aserbao.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        // The writable database is opened synchronously inside onCreate, and the resulting session
        // is shared through getDaoSession.
        daoSession = new DaoMaster(db).newSession();
        sqLiteManager = new SQLiteManager();
    }


    /**
     * Returns null if initGreenDao threw during start-up.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void setDriving(boolean isDriving) {
        this.isDriving = isDriving;
    }

    public boolean getDriving() {
        return isDriving;
    }

    public Map<String, String> getDrivingMoney() {
        return drivingMoney;
    }

    public void setDrivingMoney(Map<String, String> drivingMoney) {
        this.drivingMoney = drivingMoney;
    }

    public String getWxPayID() {
        return wxPayID;
    }

    public void setWxPayID(String wxPayID) {
        this.wxPayID = wxPayID;
    }

    public NotificationManager getNotificationManager() {
        // When the field is null, the system service is fetched again on each call and not stored
        // in it.
        if (notificationManager == null) {
            return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        } else {
            return notificationManager;
        }
    }

    public void setNotification(boolean showNotificationState) {
        this.showNotificationState = showNotificationState;
    }

    public boolean getNotification() {
        return showNotificationState;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


    public String getOrderID() {
        return orderID;
    }


    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public boolean getDialog() {
        return showDialog;
    }

    public void setDialog(boolean dialog) {
        this.showDialog = dialog;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public void setCustomerGender(String customerGender) {
        this.customerGender = customerGender;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public double getWaiter_lat() {
        return waiter_lat;
    }

    public void setWaiter_lat(double waiter_lat) {
        this.waiter_lat = waiter_lat;
    }

    public double getWaiter_lon() {
        return waiter_lon;
    }

    public void setWaiter_lon(double waiter_lon) {
        this.waiter_lon = waiter_lon;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }


    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }


    //设置个推推送消息
    public void setNewOrder(NewOrder order ){
        this.newOrder=order;
    }


    public NewOrder getNewOrder( ){
        // Before any order has been set, returns a fresh placeholder built from two empty strings
        // and 0 without storing it, so callers never receive null.
        return newOrder==null?new NewOrder("","",0l):newOrder;
    }


    //司机抢单之后回调保存此订单信息
    public void saveOrder(JSONObject object)
    {
        // Reads all keys before writing any field of orderInfo. A missing or mistyped key throws
        // JSONException, which is only printed: orderInfo keeps its old values, but billId may
        // already hold the new id.
        try {
            if(orderInfo==null)
                orderInfo = new OrderInfo(getApplicationContext());
            int billidId = object.getInt("id");//billidId单号
            billId = billidId;
            long driverId = object.getLong("driverId");//司机id
            int temp_id = object.getInt("tempId");//模板id
            int billstate =object.getInt("state");//订单状态
            String customerPhone = object.getString("customerPhone");//客户电话
            String pos = object.getString("startPosition");//起点位置

            int lcKm= object.getInt("mileage");
            int timeMinute= object.getInt("wait");
            int waitMoney= object.getInt("waitMoney");//等候费用
            int descore = object.getInt("drivingMoney"); //服务费


            orderInfo.setId(billidId);
            orderInfo.setDriverId(driverId);
            orderInfo.setTempId(temp_id);
            orderInfo.setState(billstate);
            orderInfo.setCustomerPhone(customerPhone);
            orderInfo.setStartPosition(pos);
            // Converts mileage by dividing by 1000; for example, 12345 becomes 12.345, which
            // Utiles.Decimal formats with the one-decimal pattern "0.0".
            String MyLC =  Utiles.Decimal(lcKm/1000f, "0.0");
            orderInfo.setMileage(MyLC);
            orderInfo.setWait(timeMinute);
            orderInfo.setWaitMoney(waitMoney);
            orderInfo.setDrivingMoney(descore);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //腾讯bugly异常捕获sdk初始化
    private void initBugly() {
        // The last argument turns off Bugly's debug mode.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);

    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex must be installed here, before onCreate runs, so that classes in secondary dex
        // files can load.
        MultiDex.install(context);

        // Installed after MultiDex so that Beta's Tinker patch support is ready before any init
        // step in onCreate.
        Beta.installTinker();


    }
}
