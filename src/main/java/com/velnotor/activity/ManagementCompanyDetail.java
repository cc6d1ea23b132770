/*
 * Activity that shows one driver-management company's details and lets the driver apply to join
 * it, quit it, call its service number, buy insurance or open the VIP screen. It reads the branch
 * id, the membership state and the origin screen from the intent extras, and uses the state to
 * choose which panel and buttons are visible. It then sends two independent POST requests, one for
 * the company detail and one for the fee template, and each fills its own views when it answers.
 * Apply and quit requests update the panels and the `ischanged` flag, which decides how the back
 * button closes the screen. EventBus registration in `initViews` is paired with unregistration in
 * `onDestroy`, so incoming `MessageEvent`s can refresh member days or reload the detail while the
 * screen is open.
 */
package com.velnotor.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.adapter.TemplateAdater;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.bean.CompanyDetailBean;
import com.velnotor.event.MessageEvent;
import com.velnotor.model.DriverInfo;
import com.velnotor.model.TemplateBean;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.DialogUtils;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.PhoneUtil;
import com.velnotor.util.Utiles;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by ButterKnife from the layout returned by getContentLayoutId; the two detail
 * requests, apply, quit and the call dialog all read the private fields below.
 */
public class ManagementCompanyDetail extends BaseActivity {
    @BindView(R.id.tv_company_wait)
    TextView tv_company_wait;
    @BindView(R.id.tv_company_Insurance)
    TextView tv_company_Insurance;
    @BindView(R.id.tv_company_vip)
    TextView tv_company_vip;
    @BindView(R.id.tv_numDays_Insurance)
    TextView tv_numDays_Insurance;
    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.tv_apply_text)
    TextView tv_apply_text;
    @BindView(R.id.Title_title)
    TextView tv_title;
    @BindView(R.id.detail_driver)
    TextView tv_drivers;
    @BindView(R.id.detail_orders)
    TextView tv_orders;
    @BindView(R.id.detail_address)
    TextView tv_address;
    @BindView(R.id.detail_wait_minutes)
    TextView tv_wait;
    @BindView(R.id.detail_full_time)
    TextView tv_full;
    @BindView(R.id.detail_price)
    TextView tv_price;
    @BindView(R.id.tv_numDays_vip)
    TextView Tv_numDays;

    @BindView(R.id.btn_apply)
    TextView btn_apply;
    @BindView(R.id.btn_quite)
    TextView btn_quite;

    @BindView(R.id.layout_examine)
    LinearLayout layout_examine;
    @BindView(R.id.layout_unjoin)
    NestedScrollView layout_unjoin;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;

    /**
     * Branch id from the extras, sent as "branchId" by every request on this screen; stays "" when
     * no extras arrive.
     */
    private String branchId = "";
    /**
     * Membership state from the extras: "0" not joined, "1" joined, "2" application under review;
     * any other value shows no panel.
     */
    private String isCurDriver = "";
    private String strKefu="";
    private String strName = "";
    /**
     * Origin screen from the extras; one value disables the quit button, another makes a
     * successful quit reset the home screen's branch.
     */
    private String isfrom = "";
    /**
     * Set to true only after a successful apply or quit response; the back button then passes 102
     * to MyQuit instead of closing without it.
     */
    private boolean ischanged=false;
    /**
     * Request code handed to requestPermissions when asking for the phone-call permission.
     */
    final int REQUEST_CODE_ASK_CALL_PHONE=100;
    /**
     * priceType stays "0" until the detail response sets it; "1" shows the VIP entry.
     * selfCondition is the text of the VIP dialog and is "" until then.
     */
    private String numberPrice="",priceType="0",selfCondition="";

    /**
     * Fee-template rows taken from the template response and handed to TemplateAdater as they are.
     */
    private List<TemplateBean.ObjectBean.ChildListBean> listBeans;
    private TemplateAdater mAdapter;
    /**
     * Kept as a field so the extras read here stay reachable for the life of the activity.
     */
    Bundle bundle;
    @Override
    protected void initViews() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);

        // Must be matched by the unregister in onDestroy, or the bus keeps a reference to this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
        bundle = getIntent().getExtras();
        // Without extras every field keeps its "" default, so none of the state branches below
        // matches and no panel is made visible.
        if (null!=bundle){
            branchId = bundle.getString("id");
            isCurDriver = bundle.getString("isCurDriver");
            strName = bundle.getString("name");
            isfrom = bundle.getString("from");
            tv_title.setText(strName);
        }

        Log.e("TAG", "initViews: "+isCurDriver );

        // Only the matching panel and buttons are switched to VISIBLE here; everything else keeps
        // the visibility set in the layout.
        if (isCurDriver.equals("0")){//加入 layout_unjoin 显示出加入与申请 按钮就对了
            layout_unjoin.setVisibility(View.VISIBLE);
            btn_apply.setVisibility(View.VISIBLE);
            ll_vip.setVisibility(View.GONE);
        }else if (isCurDriver.equals("1")){//退出 layout_unjoin 显示出退出按钮就对了
            layout_unjoin.setVisibility(View.VISIBLE);
            btn_quite.setVisibility(View.VISIBLE);
            ll_vip.setVisibility(View.VISIBLE);
            // When opened from the "接单" origin, a joined driver sees the quit button but cannot
            // press or focus it.
            if (isfrom.equals("接单")){
                btn_quite.setEnabled(false);
                btn_quite.setFocusable(false);
            }
        }else if (isCurDriver.equals("2")){//正在申请 layout_examine 显示出 审核 页面就对了
            layout_examine.setVisibility(View.VISIBLE);
            ll_vip.setVisibility(View.GONE);
        }

    }

    /**
     * Both requests run independently and may answer in either order; the detail response also
     * overwrites the title set from the extras.
     */
    @Override
    protected void getDatas() {
        initDatas(branchId);
        getBranchTempDetail(branchId);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_detail_management;
    }

    /**
     * One click handler for the back arrow, apply, quit, service call, insurance and VIP views,
     * dispatched on the view id.
     */
    @OnClick({R.id.btn_quite, R.id.Title_left,R.id.btn_apply,R.id.ic_kefu,R.id.tv_company_Insurance,R.id.tv_company_vip})
    public void OnClickView(View view) {
        switch (view.getId()){
            case R.id.Title_left:
                // After an apply or quit has succeeded, the back arrow passes 102 to MyQuit;
                // otherwise it uses the plain constructor.
                if (ischanged){
                    new MyQuit(this,102);
                }else{
                    new MyQuit(this);
                }
                break;
            case R.id.btn_apply://申请 请求网络
                reqInBranch(branchId);
                break;
            case R.id.btn_quite://退出 请求网络
                // Only the second listener does anything: it sends the quit request. The first one
                // is empty, so choosing it just dismisses the dialog.
                DialogUtils.CustomDialog(this, "是否确认退出司管公司，退出后24小时内不能加入任何司管公司!", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quitBranch(branchId);
                    }
                });
                break;
            case R.id.ic_kefu:
                // The SIM check comes first, so the permission request and the call dialog are
                // reached only on a device with a SIM card.
                if (PhoneUtil.hasSimCard(this)) {
                    requestPermission();
                } else {
                    showToast("抱歉没能检测到您的手机卡！");
                }
                break;
            case R.id.tv_company_Insurance:
                new MyIntent(ManagementCompanyDetail.this, BuyBaoXian.class);
                break;
            case R.id.tv_company_vip:
                // selfCondition is filled only when the detail response has priceType "1", which
                // is also the only case where this view is made visible.
                DialogUtils.CustomDialog(this, selfCondition, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MyIntent(ManagementCompanyDetail.this, BecomeVIP.class);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so the subscriber stops receiving events once the
        // screen is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles two messages: one refreshes the remaining member days from DriverInfo, the other
     * re-runs the detail request so the insurance views are rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("更新司管会员天数")){
            // Rebuilds the shared DriverInfo when it has been cleared; the result of
            // App.getApplication() is not used.
            if (App.mDriverInfo == null) {
                App.getApplication();
                App.mDriverInfo = new DriverInfo(this);
            }
            // Guards against the event arriving before ButterKnife has bound the view.
            if (Tv_numDays !=null){
                Tv_numDays.setText("当前剩余会员天数:" + App.mDriverInfo.getBranchNumberDays() + "天");
            }
        }else if (event.getMessage().equals("保险")){
            initDatas(branchId);
        }
    }

    //获取详情费用模板
    private void getBranchTempDetail(String branchId) {
        // Sends the same three parameters as the other requests on this screen, in a different
        // order, which makes no difference in a map.
        Map<String, Object> map = new HashMap<>();
        map.put("branchId",branchId);
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("driverId", Utiles.getID(this));
        HttpUtils.getInstance(this)
                .post(Contact.Company_Template,
                        map, new HttpUtils.HttpCallBack() {
                            @Override
                            public void Error(IOException ex, Request request) {
                                Log.e("TAG", "Error: ");
                            }
                            @Override
                            public void Success(Request request, String result) {
                                Log.e("TAG", "Success: "+result );
                                JSONObject jsondata;
                                try {
                                    jsondata = new JSONObject(result);
                                // A top-level "success" of 0 shows the server message. Any other
                                // value is parsed again with Gson and checked again: 1 fills the
                                // views, 0 shows the message, and other values change nothing.
                                if (jsondata.getInt("success") == 0) {
                                    ToastUtils.showShort(jsondata.getString("message"));
                                }else{
                                    TemplateBean bean = new Gson().fromJson(result, TemplateBean.class);
                                    if (bean.getSuccess() == 1) {
                                        // Appending "" turns the numbers into strings, so setText
                                        // uses the CharSequence overload; the int overload would
                                        // treat the number as a resource id.
                                        tv_wait.setText(bean.getObject().getPriceTemp().getFreeTimes()+"");
                                        tv_full.setText(bean.getObject().getPriceTemp().getCalTimes()+"");
                                        tv_price.setText(bean.getObject().getPriceTemp().getPriceTimes()+"");

                                        // The adapter receives whatever the response holds,
                                        // which may be null.
                                        listBeans = bean.getObject().getChildList();

                                        // The adapter and layout manager are built inside the
                                        // response, so the list stays empty until the template
                                        // arrives.
                                        mAdapter = new TemplateAdater(ManagementCompanyDetail.this, listBeans);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(ManagementCompanyDetail.this,RecyclerView.VERTICAL,false));
                                        recyclerView.addItemDecoration(new DividerItemDecoration(ManagementCompanyDetail.this ,DividerItemDecoration.VERTICAL));
                                        recyclerView.setLayoutManager(new LinearLayoutManager(ManagementCompanyDetail.this));
                                        recyclerView.setAdapter(mAdapter);
                                    }else if (bean.getSuccess() == 0){
                                        ToastUtils.showShort(bean.getMessage());
                                    }

                                }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

    }

    //初始化详情。
    private void initDatas(String branchId) {
        Map<String, Object> map = new HashMap<>();
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("driverId", Utiles.getID(this));
        map.put("branchId",branchId);
        HttpUtils.getInstance(this)
                .post(Contact.Companly_Detail,
                        map, new HttpUtils.HttpCallBack() {
                            @Override
                            public void Error(IOException ex, Request request) {
                                Log.e("TAG", "Error: ");
                            }
                            @Override
                            public void Success(Request request, String result) {
                                Log.e("TAG", "Success: "+result );
                                // Parsed directly with Gson; 1 fills all detail views, 0 shows the
                                // server message, and other values change nothing.
                                CompanyDetailBean bean = new Gson().fromJson(result, CompanyDetailBean.class);
                                if (bean.getSuccess() == 1) {
                                    priceType = bean.getObject().getPriceType();
                                    // Only a priceType of "1" reveals the VIP entry, shows the
                                    // member days and stores numberPrice and selfCondition;
                                    // otherwise the VIP dialog text stays "".
                                    if (priceType.equals("1")){
                                        tv_company_vip.setVisibility(View.VISIBLE);
                                        if (App.mDriverInfo == null) {
                                            App.getApplication();
                                            App.mDriverInfo = new DriverInfo(ManagementCompanyDetail.this);
                                        }
                                        Tv_numDays.setText("当前剩余会员天数："+ App.mDriverInfo.getBranchNumberDays() + "天");
                                        numberPrice = bean.getObject().getNumberPrice();
                                        selfCondition = bean.getObject().getSelfCondition();
                                    }
                                    // Repeated here because the block above runs only when
                                    // priceType is "1", and the insurance switch below needs
                                    // DriverInfo in every case.
                                    if (App.mDriverInfo == null) {
                                        App.getApplication();
                                        App.mDriverInfo = new DriverInfo(ManagementCompanyDetail.this);
                                    }
                                    // getInsurance doubles as a status code and a day count: -1
                                    // and -2 both show 0 days, and any other value is shown as the
                                    // remaining days, e.g. 30 gives "当前剩余保险天数：30天".
                                    int insurance = App.mDriverInfo.getInsurance();
                                    switch (insurance) {
                                        case -1://未购买
                                            // For -1 the insurance link is hidden and the waiting
                                            // text is shown instead.
                                            tv_company_Insurance.setVisibility(View.GONE);
                                            tv_company_wait.setVisibility(View.VISIBLE);
                                            tv_numDays_Insurance.setText("当前剩余保险天数："+ 0+ " 天");
                                            break;
                                        // For -2 the link keeps its layout visibility, so the
                                        // driver can still open the insurance purchase screen.
                                        case -2://已过期
                                            tv_numDays_Insurance.setText("当前剩余保险天数："+ 0 + " 天");
                                            break;
                                        default:
                                            tv_company_Insurance.setVisibility(View.GONE);
                                            tv_numDays_Insurance.setText("当前剩余保险天数："+ App.mDriverInfo.getInsurance() + "天");
                                            break;
                                    }
                                    // Counts are shown with a multiplication-style prefix, e.g. a
                                    // driver count of 12 shows "司机x12".
                                    tv_drivers.setText("司机x"+bean.getObject().getDriverCount());
                                    tv_orders.setText("订单x"+bean.getObject().getBillCount());
                                    tv_address.setText(bean.getObject().getAddress());
                                    // Saved for the call dialog; until this response arrives, the
                                    // dialog would dial an empty number.
                                    strKefu = bean.getObject().getPhone();
                                    tv_title.setText(bean.getObject().getBranchname());
                                    tv_apply_text.setText(bean.getObject().getInCondition());
                                }else if (bean.getSuccess() == 0){
                                    ToastUtils.showShort(bean.getMessage());
                                }
                            }
                        });

    }

    //申请加入司管
    private void reqInBranch(String branchId) {
        Map<String, Object> map = new HashMap<>();
        map.put("branchId",branchId);
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("driverId", Utiles.getID(this));
        HttpUtils.getInstance(this)
                .post(Contact.Applay_Join,
                        map, new HttpUtils.HttpCallBack() {
                            @Override
                            public void Error(IOException ex, Request request) {
                                Log.e("TAG", "Error: ");
                            }
                            @Override
                            public void Success(Request request, String result) {
                                Log.e("TAG", "Success: "+result );
                                JSONObject jsondata;
                                try {
                                    jsondata = new JSONObject(result);
                                // "success" 0 or 4 only shows the server message; 1 switches to
                                // the review panel; any other value also shows the message.
                                if (jsondata.getInt("success") == 0 || jsondata.getInt("success") == 4) {
                                    ToastUtils.showShort(jsondata.getString("message"));
                                }else if (jsondata.getInt("success") == 1){
                                    // Marks the screen as changed, so the back arrow later closes
                                    // with 102.
                                    ischanged=true;
                                    // Showing the review panel and hiding the join panel mirrors
                                    // the state-"2" layout in initViews without reloading the
                                    // screen.
                                    layout_examine.setVisibility(View.VISIBLE);
                                    layout_unjoin.setVisibility(View.GONE);
                                    ToastUtils.showShort("您已申请成功，请等待审核。");
                                }else{
                                    ToastUtils.showShort(jsondata.getString("message"));
                                }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

    }

    //退出司管
    private void quitBranch(String branchId) {
        Map<String, Object> map = new HashMap<>();
        map.put("branchId",branchId);
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("driverId", Utiles.getID(this));
        HttpUtils.getInstance(this)
                .post(Contact.Outbranch,
                        map, new HttpUtils.HttpCallBack() {
                            @Override
                            public void Error(IOException ex, Request request) {
                                Log.e("TAG", "Error: ");
                            }
                            @Override
                            public void Success(Request request, String result) {
                                JSONObject jsondata;
                                try {
                                    jsondata = new JSONObject(result);
                                // "success" 0 and 2 only show the message; every other value,
                                // including unexpected ones, is treated as a successful quit.
                                if (jsondata.getInt("success") == 0) {
                                    ToastUtils.showShort(jsondata.getString("message"));
                                }else if (jsondata.getInt("success") == 2) {
                                    ToastUtils.showShort(jsondata.getString("message"));
                                }else{
                                    ischanged=true;
                                    // Swaps the buttons back to the not-joined state before the
                                    // screen is closed below.
                                    btn_apply.setVisibility(View.VISIBLE);
                                    btn_quite.setVisibility(View.GONE);
                                    // When opened from the "首页" origin, clears the branch fields
                                    // held on MainActivity.main, posts a "司管会员" event, opens the
                                    // company list and then closes this screen with 102.
                                    if (isfrom.equals("首页")){
                                        MainActivity.main.branchId="";
                                        MainActivity.main.branchName="";
                                        MessageEvent event = new MessageEvent();
                                        event.setMessage("司管会员");
                                        EventBus.getDefault().post(event);
                                        new MyIntent(ManagementCompanyDetail.this,ManagementCompany.class);
                                        new MyQuit(ManagementCompanyDetail.this,102);
                                    }else{
                                        new MyQuit(ManagementCompanyDetail.this,102);
                                    }
                                }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

    }


    private void requestPermission(){
        // On Android 6.0 and above, CALL_PHONE must be granted at run time; older versions grant
        // it at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            // If the permission is missing, this tap ends with the system request; the call dialog
            // appears only on a later tap once the permission is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
            }else{
                // The dialog dials strKefu, the phone number taken from the detail response.
                DialogUtils.CustomDialog(this, "是否确定拨打客服电话？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneUtil.callPhone(ManagementCompanyDetail.this,strKefu);
                    }
                });
            }
        }else{//6.0以下不用动态授权
            // Same confirmation dialog, shown directly because no run-time check is needed below
            // API 23.
            DialogUtils.CustomDialog(this, "是否确定拨打客服电话？", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtil.callPhone(ManagementCompanyDetail.this,strKefu);
                }
            });
        }
    }

}
