/*
 * Runs the driver's home screen. initViews wires each entry tile to onClick, registers the
 * location and order receivers and EventBus, and sends a logged-out driver to Login_Aty; getDatas
 * or a login event then fills in the account, duty state, notices and company through HTTP calls.
 * Going on or off duty posts to the server, and only a reply with success 1 flips isWorking, the
 * labels and OrderService polling. The static main field exposes the live instance and is cleared
 * in onDestroy only while it still points at this one.
 */
package com.velnotor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.velnotor.activity.Account;
import com.velnotor.activity.Accounting_notice;
import com.velnotor.activity.ApplayTooling;
import com.velnotor.activity.BuyBaoXian;
import com.velnotor.activity.Create_Order;
import com.velnotor.activity.DestinationSelect;
import com.velnotor.activity.DisclaimerActivity;
import com.velnotor.activity.DriverInfo;
import com.velnotor.activity.EditInfo_Aty;
import com.velnotor.activity.IncomeToday;
import com.velnotor.activity.Feedback;
import com.velnotor.activity.Login_Aty;
import com.velnotor.activity.ManagementCompany;
import com.velnotor.activity.ManagementCompanyDetail;
import com.velnotor.activity.MyMessage_Aty;
import com.velnotor.activity.OrderPay_Aty;
import com.velnotor.activity.OrderRecord_Aty;
import com.velnotor.activity.Revenue_Aty;
import com.velnotor.activity.Setting_Aty;
import com.velnotor.activity.Shared_Aty;
import com.velnotor.activity.Shopping_Aty;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.broadcast.OrderBroadcast;
import com.velnotor.event.MessageEvent;
import com.velnotor.model.HomeMoudel;
import com.velnotor.model.MyLocationConfiguration;
import com.velnotor.model.NewOrder;
import com.velnotor.net.HttpUtils;
import com.velnotor.service.OrderService;
import com.velnotor.util.MyIntent;
import com.velnotor.util.Utiles;
import com.velnotor.view.JDAdverView;
import com.velnotor.view.adapter.JDViewAdapter;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页: the driver's state, going on and off duty, the scrolling notices, and an entry to each
 * screen. A driver who is not logged in is sent to sign in first.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /** This screen while it lives. */
    public static MainActivity main;
    /**
     * Mirrors what the server last accepted: it changes only in work's success branch, and onClick
     * reads it to choose between going off and going on duty.
     */
    public boolean isWorking;
    public LocationClient mLocationClient;
    /**
     * Empty until getCompany loads the driver detail; empty means no branch company, which decides
     * where home_company leads.
     */
    public String branchId = "";
    public String branchName = "";
    /** The request for the destination of an order the driver reports (报单). */
    private static final int DESTINATION = 1;
    /** Polls for dispatched orders while the driver is on duty. */
    public OrderService orderService;

    private TextView tv_account, tv_state, tv_work, tv_company;
    private JDAdverView jdAdverView;
    private OrderBroadcast orderBroadcast;

    /** Keeps the app's position from the location listener's broadcasts. */
    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra falls back to 0, so App's coordinates read 0 until an update carries
            // them.
            App.latitude = intent.getDoubleExtra("latitude", 0);
            App.longitude = intent.getDoubleExtra("logitude", 0);
            App.city = intent.getStringExtra("cityName");
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Set before anything else so the static handle exists as soon as the views do.
        main = this;
        tv_account = findViewById(R.id.home_account);
        tv_state = findViewById(R.id.home_state);
        tv_work = findViewById(R.id.home_work);
        tv_company = findViewById(R.id.home_company);
        jdAdverView = findViewById(R.id.home_notice);
        tv_work.setOnClickListener(this);
        for (int id : new int[]{R.id.home_income, R.id.home_revenue, R.id.home_accounting_notice, R.id.home_shared,
                R.id.home_setting, R.id.home_message, R.id.home_feedback, R.id.home_my_account,
                R.id.home_order_pay, R.id.home_driver_info, R.id.home_edit_info, R.id.home_shopping,
                R.id.home_tooling, R.id.home_baoxian, R.id.home_company, R.id.home_order_record,
                R.id.home_destination}) {
            findViewById(id).setOnClickListener(this);
        }

        // Every register here has an unregister in onDestroy; adding a receiver here needs a
        // matching call there.
        registerReceiver(locationReceiver, new IntentFilter("RECEIVER_LOCATION_UPDATE"));
        EventBus.getDefault().register(this);
        // Created once here because onResume and dimsissCustomeDialog call into this same
        // instance.
        orderBroadcast = new OrderBroadcast(this);
        // Created with this screen; work starts and stops its polling.
        orderService = new OrderService(this);
        registerReceiver(orderBroadcast, new IntentFilter("com.velnotor.broadcast.OrderBroadcast"));
        mLocationClient = new MyLocationConfiguration().getInstance().initConfigration(getApplicationContext());

        // The home data stays unloaded until the login event reaches onEvent.
        if (!Utiles.getlogin(this)) {
            new MyIntent(this, Login_Aty.class);
        }
    }

    @Override
    protected void getDatas() {
        // Only a logged-in driver's data is requested, since every request sends the stored id and
        // token.
        if (Utiles.getlogin(this)) {
            initdatas();
        }
    }

    /** Reloads what the home screen shows. */
    public void initdatas() {
        tv_account.setText(Utiles.getAccount(this));
        showWorking();
        getscrollTxt();
        getCompany(null);
    }

    /** "登录成功": the driver signed in; "司管会员": he left his company from its detail. Home shows it anew. */
    public void onEvent(MessageEvent event) {
        // Any other message is ignored; both strings must match the posting side exactly.
        if (event.getMessage().equals("登录成功") || event.getMessage().equals("司管会员")) {
            initdatas();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_work:
                // The button toggles, but isWorking only changes once the server accepts the
                // change.
                if (isWorking) {
                    Stopworking();
                } else {
                    Startworking();
                }
                break;
            case R.id.home_income:
                new MyIntent(this, IncomeToday.class);
                break;
            case R.id.home_revenue:
                new MyIntent(this, Revenue_Aty.class);
                break;
            case R.id.home_accounting_notice:
                new MyIntent(this, Accounting_notice.class);
                break;
            case R.id.home_my_account:
                new MyIntent(this, Account.class);
                break;
            case R.id.home_order_pay:
                new MyIntent(this, OrderPay_Aty.class);
                break;
            case R.id.home_shared:
                new MyIntent(this, Shared_Aty.class);
                break;
            case R.id.home_setting:
                new MyIntent(this, Setting_Aty.class);
                break;
            case R.id.home_message:
                new MyIntent(this, MyMessage_Aty.class);
                break;
            case R.id.home_feedback:
                new MyIntent(this, Feedback.class);
                break;
            case R.id.home_order_record:
                orderRecord();
                break;
            case R.id.home_destination:
                Bundle select = new Bundle();
                select.putString("type", "end");
                // DESTINATION also travels in the Bundle, and the same value is what
                // onActivityResult checks.
                select.putInt("requestCode", DESTINATION);
                new MyIntent(this, DestinationSelect.class, select, DESTINATION);
                break;
            case R.id.home_driver_info:
                new MyIntent(this, DriverInfo.class);
                break;
            case R.id.home_edit_info:
                new MyIntent(this, EditInfo_Aty.class);
                break;
            case R.id.home_shopping:
                new MyIntent(this, Shopping_Aty.class);
                break;
            case R.id.home_tooling:
                new MyIntent(this, ApplayTooling.class);
                break;
            case R.id.home_baoxian:
                new MyIntent(this, BuyBaoXian.class);
                break;
            case R.id.home_company:
                // No branch opens the company list, or the disclaimer first; a branch opens its
                // detail, marked as the current driver's and as opened from home.
                if (branchId.isEmpty()) {
                    // The disclaimer, once accepted ("desc"), is not shown again.
                    new MyIntent(this, Utiles.getString(this, "desc").equals("1") ? ManagementCompany.class : DisclaimerActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", branchId);
                    bundle.putString("isCurDriver", "1");
                    bundle.putString("name", branchName);
                    bundle.putString("from", "首页");
                    new MyIntent(this, ManagementCompanyDetail.class, bundle);
                }
                break;
        }
    }

    /** 报单: the destination picked opens the report of the order. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data opens nothing; a missing coordinate becomes 0.
        if (requestCode == DESTINATION && data != null) {
            Bundle bundle = new Bundle();
            bundle.putDouble("endLatitude", data.getDoubleExtra("latitude", 0));
            bundle.putDouble("endLongitude", data.getDoubleExtra("longitude", 0));
            bundle.putString("endname", data.getStringExtra("place"));
            new MyIntent(this, Create_Order.class, bundle);
        }
    }

    /** 订单记录: the records open with the driver's finished and unfinished counts. */
    private void orderRecord() {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        // The records screen opens only when this reply arrives; a reply without the object or its
        // counts throws JSONException and nothing opens.
        HttpUtils.getInstance(this).get(Contact.ORDER_HISTORY, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Success(Request request, String json) {
                try {
                    JSONObject object = new JSONObject(json).getJSONObject("object");
                    Bundle bundle = new Bundle();
                    bundle.putInt("finished", object.getInt("finished"));
                    bundle.putInt("unfinished", object.getInt("unfinished"));
                    new MyIntent(MainActivity.this, OrderRecord_Aty.class, bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Error(IOException e, Request request) {
                // A network failure only shows the shared error text; no screen opens.
                showToast(getResources().getString(R.string.error));
            }
        });
    }

    /** 出车: the driver goes on duty. */
    public void Startworking() {
        work(Contact.START_WORK, true);
    }

    /** 收工: the driver goes off duty. */
    public void Stopworking() {
        work(Contact.STOP_WORK, false);
    }

    /**
     * Both duty calls share this body: url picks the endpoint, working is the state to adopt on
     * success, and the driver's last position from App goes with the request.
     */
    private void work(String url, final boolean working) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("driverLongitude", App.longitude);
        map.put("driverLatitude", App.latitude);
        HttpUtils.getInstance(this).post(url, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Success(Request request, String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // With success 1, isWorking, the labels, OrderService.state and polling all
                    // follow; any other value leaves them as they were and shows the server's
                    // message.
                    if (object.getInt("success") == 1) {
                        isWorking = working;
                        showWorking();
                        // state is set before start or stop; e.g. going on duty sets 1, then
                        // starts polling.
                        OrderService.state = working ? 1 : 0;
                        if (working) {
                            orderService.startService();
                        } else {
                            orderService.stopService();
                        }
                    } else {
                        showToast(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Error(IOException e, Request request) {
                // On failure isWorking stays as it was, so the button keeps its label.
                showToast(getResources().getString(R.string.error));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An order dispatched while the app was in the background is shown here for the time it
        // has left.
        NewOrder order = App.getApplication().getNewOrder();
        // Milliseconds left before the order's deadline; e.g. a deadline 20000 ms ahead gives
        // 20000, while a passed deadline gives 0 or less and no dialog.
        long left = order.getTime() - new Date().getTime();
        if (App.getApplication().getDialog() && left > 0) {
            // Cleared first so the same order is not shown again on the next resume.
            App.getApplication().setDialog(false);
            // Shown through the same receiver path as a live broadcast, with its time replaced by
            // the remaining left value.
            orderBroadcast.onReceive(this, new Intent().putExtra("NewOrder", new NewOrder(order.getId(),
                    order.getAddr(), order.getDistance(), left, null, null, null, null, null, null)));
        }
    }

    /** Closes the new-order dialog when the order is gone. */
    public void dimsissCustomeDialog() {
        orderBroadcast.dimissDialog();
    }

    private void showWorking() {
        // Both labels come from isWorking alone, so calling this after each change keeps them in
        // step.
        tv_state.setText(isWorking ? "听单中" : "未出车");
        tv_work.setText(isWorking ? "收工" : "出车");
    }

    /**
     * The driver's details (App.mDriverInfo) and branch company (司管公司); then the event, if any, is
     * posted, so that what reads them after a purchase reads them anew.
     */
    public void getCompany(final MessageEvent then) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        HttpUtils.getInstance(this).get(Contact.DRIVER_DETAIL, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Success(Request request, String json) {
                try {
                    JSONObject object = new JSONObject(json).getJSONObject("object");
                    // The whole object becomes DriverInfo for App, and the branch fields are read
                    // from the same object; a missing key throws JSONException and skips the rest,
                    // including the event.
                    App.mDriverInfo = new Gson().fromJson(object.toString(), com.velnotor.model.DriverInfo.class);
                    branchId = object.getString("branchId");
                    branchName = object.getString("branchName");
                    tv_company.setText(branchId.isEmpty() ? "未加入司管公司" : "司管公司：" + branchName);
                    if (then != null) {
                        // Posted only after App.mDriverInfo is replaced, so whoever handles then
                        // reads the new details.
                        EventBus.getDefault().post(then);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failure leaves the company text and App.mDriverInfo unchanged and the event is
            // never posted.
            @Override
            public void Error(IOException e, Request request) {
            }
        });
    }

    /** 滚动公告 */
    public void getscrollTxt() {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        HttpUtils.getInstance(this).get(Contact.HOME_LoadScrollTxt, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Success(Request request, String json) {
                HomeMoudel home = new Gson().fromJson(json, HomeMoudel.class);
                // The notices start scrolling only with success 1 and a non-empty list; otherwise
                // the view keeps what it had.
                if (home.getSuccess() == 1 && home.getObject() != null && !home.getObject().isEmpty()) {
                    jdAdverView.setAdapter(new JDViewAdapter(home.getObject(), MainActivity.this));
                    jdAdverView.start();
                }
            }

            // A failed request leaves the notice view untouched.
            @Override
            public void Error(IOException e, Request request) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(locationReceiver);
        unregisterReceiver(orderBroadcast);
        EventBus.getDefault().unregister(this);
        // Cleared only if it still points here, so a newer instance that has already taken the
        // field keeps it.
        if (main == this) {
            main = null;
        }
    }
}
