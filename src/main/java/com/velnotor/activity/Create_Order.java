/*
 * Screen where a driver starts a new order. It loads the driver's billing templates into a spinner
 * and collects a customer phone number and three toggles. It then creates the order on the server
 * and starts the trip. Saved toggle values and the last template index are read back when the
 * views are set up and written again on each submit. A submit runs in a set order: a create-order
 * request, then a start request with the returned bill id, then working(). working() stops the
 * order service, marks the app as driving and opens Meter_Aty with the destination taken from this
 * activity's extras. The isRequest flag and the disabled submit view block a second submit while
 * these requests are in flight.
 */
package com.velnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.HttpUtils;
import com.velnotor.service.OrderService;
import com.velnotor.util.DialogUtiles;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;
import com.velnotor.view.SwitchButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Create_Order extends BaseActivity {


    @BindView(R.id.createOrder_error)
    SwitchButton ic_error;
    @BindView(R.id.createOrder_service)
    TextView Tv_submit;
    @BindView(R.id.createOrder_phone)
    EditText mPhone;
    @BindView(R.id.createOrder_spinner)
    Spinner mSpinner;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    private ArrayAdapter<String> arr_adapter;
    @BindView(R.id.createOrder_RlErr)
    RelativeLayout createOrder_RlErr;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.view_line)
    TextView view_line;
    @BindView(R.id.view_line1)
    TextView view_line1;
    @BindView(R.id.createOrder_short)
    SwitchButton ic_short;

    /**
     * Request code for the template-editing screen. onActivityResult reloads the templates only
     * when this code comes back.
     */
    private final int REQUEST_CODE = 1;

    /**
     * data_list and mMapList are filled together in initdatas, one entry per template. A spinner
     * position is therefore also an index into mMapList.
     */
    private List<String> data_list = new ArrayList<>();
    List<Map<String, Object>> mMapList = new ArrayList<>();
    Bundle mBundle = null;


    /**
     * Destination values copied from the launching intent in init and passed on unchanged to
     * Meter_Aty in working().
     */
    double endlatitude = 0.00;
    double endlongitude = 0.00;
    String endname = "";


    /**
     * Spinner position of the chosen template. It starts from the saved "modelIndex" and is
     * clamped once the templates arrive.
     */
    int selectModle = 0;
    String StrPhone = "";
    boolean isChecked = true;//默认是否选中纠纷险
    /**
     * String form of IsCheckSms, "1" or "0", sent as the IsCheckSms request parameter.
     */
    String CheckSms = "0";
    boolean IsCheckSms = false;//是否开启短信平台

    boolean IsSpeek = false;//是否语音播报
    /**
     * True from a submit until a request fails or an error dialog is closed. While it is true,
     * Client ignores further submit clicks.
     */
    boolean isRequest = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_create__order;
    }

    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void getDatas() {
        // The dialog shown here is dismissed by canDialog in both callbacks of the template
        // request.
        showDialog();
        initdatas();
    }


    @OnClick({R.id.createOrder_left, R.id.createOrder_setMoudle, R.id.createOrder_service, R.id.createOrder_title, R.id.createOrder_RlErr, R.id.createOrder_right, R.id.createOrder_RlSER, R.id.createOrder_RlSHORT})
    void Client(View view) {
        // Every bound click arrives here and is told apart by view id.
        switch (view.getId()) {
            case R.id.createOrder_RlSER:
                Toast.makeText(Create_Order.this, "该城市暂未开通保险服务", Toast.LENGTH_SHORT).show();
                break;
            case R.id.createOrder_title:
                new MyIntent(Create_Order.this, OpenMember.class);
                break;
            case R.id.createOrder_left:
                new MyQuit(this);
                break;
            case R.id.createOrder_right:
                new MyIntent(Create_Order.this, BecomeVIP.class);
                break;
            case R.id.createOrder_setMoudle:
                // Opens the template screen for a result, so returning from it triggers a template
                // reload in onActivityResult.
                new MyIntent(Create_Order.this, Add_Money_Modle.class, REQUEST_CODE);
                break;
            case R.id.createOrder_service:
                // The phone number is read at submit time, not while it is typed.
                StrPhone = mPhone.getText().toString();
                if (StrPhone.length() != 11 && IsCheckSms) {
                    showToast("手机号格式不正确");
                } else if (StrPhone.length() == 11 && IsCheckSms || IsCheckSms == false) {
                    // mMapList must be non-empty because createOrder may index it with
                    // selectModle.
                    if (mMapList.size() > 0) {
                        if (isRequest)
                            return;
                        isRequest = true;
                        // The submit view is disabled before the request. Each failure path that
                        // resets isRequest also enables it again.
                        Utiles.changed(Tv_submit, false);
                        createOrder(StrPhone, isChecked);
                        // Choices are saved as "1"/"0" strings when the request is sent, before
                        // its result is known. init reads them back next time.
                        Utiles.saveString(this, "modelIndex", selectModle + "");
                        if (isChecked)
                            Utiles.saveString(this, "Err", "1");
                        else
                            Utiles.saveString(this, "Err", "0");

                        if (IsSpeek)
                            Utiles.saveString(this, "Speek", "1");
                        else
                            Utiles.saveString(this, "Speek", "0");

                        if (IsCheckSms)
                            Utiles.saveString(this, "Sms", "1");
                        else
                            Utiles.saveString(this, "Sms", "0");
                    } else {
                        ToastUtils.showShort("至少设置一种计费模板");
                    }
                }
                break;
        }
    }

    private void init() {
        // Branch type 1 hides the extra option rows and their divider lines. working() also forces
        // the Err choice on for that type. Any other type shows them.
        if (App.mDriverInfo.getBranchType() == 1) {
            rl_layout.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            view_line1.setVisibility(View.GONE);
            createOrder_RlErr.setVisibility(View.GONE);
        } else {
            rl_layout.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            view_line1.setVisibility(View.VISIBLE);
            createOrder_RlErr.setVisibility(View.VISIBLE);
        }
        // The extras must carry endLatitude, endLongitude and endname. A missing double reads as
        // 0.0.
        mBundle = getIntent().getExtras();
        endlatitude = mBundle.getDouble("endLatitude");
        endlongitude = mBundle.getDouble("endLongitude");
        endname = mBundle.getString("endname");
        //sharepreference

        if (!TextUtils.isEmpty(Utiles.getString(this, "modelIndex")))
            selectModle = Integer.valueOf(Utiles.getString(this, "modelIndex"));

        // The saved template index is read just above. "Err" is on for any saved value other than
        // "0", so a missing key means off. For example "1" turns it on, while "" or "0" turns it
        // off.
        if (!TextUtils.isEmpty(Utiles.getString(this, "Err")) && !Utiles.getString(this, "Err").equals("0")) {
            isChecked = true;
            ic_error.setToggleOn();
        } else {
            isChecked = false;
            ic_error.setToggleOff();
        }

        // voice announcement is on unless explicitly turned off
        if (!TextUtils.isEmpty(Utiles.getString(this, "Speek")) && !Utiles.getString(this, "Speek").equals("1")) {
            // Voice is turned off only by a saved value that is present and not "1". A fresh
            // install therefore starts with voice on, and App.IsSpeak is kept in step with it.
            IsSpeek = false;
            App.IsSpeak = false;
            switchButton.setToggleOff();
        } else {
            IsSpeek = true;
            App.IsSpeak = true;
            switchButton.setToggleOn();
        }

        // SMS is turned on only by a saved "1". Missing or any other value leaves it off, with
        // CheckSms "0".
        if (!TextUtils.isEmpty(Utiles.getString(this, "Sms")) && Utiles.getString(this, "Sms").equals("1")) {
            IsCheckSms = true;
            ic_short.setToggleOn();
            CheckSms = "1";
        } else {
            IsCheckSms = false;
            ic_short.setToggleOff();
            CheckSms = "0";
        }

        // Keeps selectModle equal to the spinner position. Nothing-selected leaves the previous
        // index.
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectModle = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Toggling voice updates the screen flag and the app-wide App.IsSpeak at once.
        switchButton.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                App.IsSpeak = on;
                IsSpeek = on;
            }
        });

        ic_error.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                isChecked = on;
            }
        });


        // Keeps CheckSms and IsCheckSms in step with the switch.
        ic_short.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                StrPhone = mPhone.getText().toString();
                if (!on) {
                    ic_short.setToggleOff(true);
                    CheckSms = "0";
                } else {
                    ic_short.setToggleOn(true);
                    CheckSms = "1";
                }

                IsCheckSms = on;

                // This warns whenever the number is not 11 characters, whichever way the switch is
                // turned. Only submit blocks on it.
                if (StrPhone.length() != 11)
                    Toast.makeText(Create_Order.this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /***
     * 创建订单
     */
    private void createOrder(String phone, boolean insured) {
        // Set here as well as in Client, so the guard holds however createOrder is reached.
        isRequest = true;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("customerPhone", phone);
        map.put("startLongitude", App.longitude);
        map.put("startLatitude", App.latitude);
        map.put("driverId", Utiles.getID(this));
        // Only branch type 0 sends a template id. With selectModle clamped in initdatas and a
        // non-empty list, get(selectModle) stays in range.
        if (App.mDriverInfo.getBranchType() == 0) {
            map.put("tempId", mMapList.get(selectModle).get("id"));
        }
        map.put("IsCheckSms", CheckSms);//是否开启短信平台
        // The insurance choice is sent as 1/0 and also mirrored into App.IsCheckSel.
        if (insured) {
            map.put("IsCheckSel", 1);
            App.IsCheckSel = "1";
        } else {
            map.put("IsCheckSel", 0);
            App.IsCheckSel = "0";
        }
        // The server's "success" field picks the branch. 1 creates the bill and moves on. 0 shows
        // the message and enables submit again. 2 opens Meter_Aty directly. -1, -2 and -3 show the
        // message in a dialog whose close button enables submit again.
        HttpUtils.getInstance(this).get(Contact.CREATE_ORDER, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                showToast(getResources().getString(R.string.error));
                isRequest = false;
                Utiles.changed(Tv_submit, true);
            }

            @Override
            public void Success(Request request, String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("success") == 1) {//成功
                        JSONObject object = json.getJSONObject("object");
                        // The new bill id is stored app-wide and the full order object is saved
                        // before the start request uses that id.
                        App.billId = object.getLong("id");
                        App.application.saveOrder(object);
                        startDriver(App.billId);
                    } else if (json.getInt("success") == 0) {//失败
                        isRequest = false;
                        Utiles.changed(Tv_submit, true);
                        Toast.makeText(Create_Order.this, json.getString("message"), Toast.LENGTH_SHORT).show();
                    } else if (json.getInt("success") == 2) {
                        new MyIntent(Create_Order.this, Meter_Aty.class);
                    } else if (json.getInt("success") == -1 || json.getInt("success") == -2) {
                        DialogUtiles.CustomDialog(Create_Order.this, json.getString("message"), "关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isRequest = false;
                                Utiles.changed(Tv_submit, true);
                            }
                        });
                    } else if (json.getInt("success") == -3) {
                        DialogUtiles.CustomDialog(Create_Order.this, json.getString("message"), "关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isRequest = false;
                                Utiles.changed(Tv_submit, true);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取计费模板
     */
    private void initdatas() {
        // Results are appended to both lists, so callers reloading the templates must clear them
        // first, as onActivityResult does.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("driverId", Utiles.getID(this));
        HttpUtils.getInstance(this).get(Contact.BILLING_TEMPLATE, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                showToast(getResources().getString(R.string.error));
                canDialog();
            }

            @Override
            public void Success(Request request, String result) {
                canDialog();
                try {
                    JSONObject json = new JSONObject(result);
                    // Each template's fields are copied into a map. Only "id" is read later, for
                    // tempId, while the name also feeds the spinner.
                    if (json.getInt("success") == 1) {//成功
                        JSONArray Array = json.getJSONArray("object");
                        for (int i = 0; i < Array.length(); i++) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            JSONObject object = Array.getJSONObject(i);

                            map.put("id", object.getInt("id"));
                            map.put("tempName", object.getString("tempName"));
                            map.put("freeTimes", object.getInt("freeTimes"));
                            map.put("calTimes", object.getInt("calTimes"));
                            map.put("priceTimes", object.getInt("priceTimes"));
                            map.put("isUses", object.getInt("isUses"));
                            map.put("isUsesName", object.getString("isUsesName"));
                            mMapList.add(map);

                            data_list.add(object.getString("tempName"));
                        }
                        // The adapter is rebuilt over data_list after each load. It shows one name
                        // per template in the same order as mMapList.
                        arr_adapter = new ArrayAdapter<String>(Create_Order.this, android.R.layout.simple_spinner_item, data_list);
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        mSpinner.setAdapter(arr_adapter);//适配器
                        // Restores the template index saved at the last submit, or the first
                        // template when that one is gone.
                        if (selectModle >= mMapList.size()) selectModle = 0;
                        mSpinner.setSelection(selectModle);//设置默认值

                    } else if (json.getInt("success") == 0) {
                        showToast(json.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //开始接单
    private void startDriver(long billId) {
        // Starts the bill created by createOrder, identified by the id the server returned.
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("billId", billId);
        HttpUtils.getInstance(this).post(Contact.START_DRIVER, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                isRequest = false;
                Utiles.changed(Tv_submit, true);
            }

            @Override
            public void Success(Request request, String json) {
                working();
            }
        });
    }

    //进入Working页面
    private void working() {
        // Branch type 1 hides the insurance row in init, so insurance is forced on here and passed
        // to Meter_Aty as checked.
        if (App.mDriverInfo.getBranchType() == 1) {
            isChecked = true;
            App.IsCheckSel = "1";
        }
        // Resets the order service state and stops the running service before the app is marked as
        // driving.
        OrderService.state = 0;
        MainActivity.main.orderService.stopService();
        App.application.setDriving(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isChecked", isChecked);
        bundle.putString("endPalce", endname);
        bundle.putDouble("endlatitude", endlatitude);
        bundle.putDouble("endlongitude", endlongitude);
        // Meter_Aty receives the insurance flag and the destination name and coordinates from the
        // launching intent. This screen then hands itself to MyQuit.
        new MyIntent(Create_Order.this, Meter_Aty.class, bundle);
        new MyQuit(Create_Order.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from the template screen in any way clears
        // both lists and reloads the templates.
        if (requestCode == REQUEST_CODE) {
            mMapList.clear();
            data_list.clear();
            initdatas();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing unless the app-wide App.isBack flag is set.
        if (App.isBack) {
            super.onBackPressed();
        }
    }

}
