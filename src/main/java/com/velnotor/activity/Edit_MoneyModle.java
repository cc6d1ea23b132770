/*
 * Edits a billing template: a name, three picker values shown as minutes, minutes and yuan, and up
 * to five hour bands, each holding start and end hours and price and distance numbers. Each band
 * lives twice: as a map in mMapList, which the adapter renders and which is sent to the server,
 * and as the list of hours it covers in the parallel array times, so index k in one must always
 * match index k in the other. In add mode getDatas seeds one all-day band; in edit mode it loads
 * the template from the server through showBase and showAdapter. The add button and the adapter
 * callbacks (selectTime, onitemclick) reshape times and then call searchError to flag overlapping
 * bands. Saving requires the hour counts to total 24 before posting the header and the band list.
 */
package com.velnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.adapter.Money_Model_Adapter;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.DialogUtiles;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;
import com.velnotor.view.ListViewForScrollView;
import com.velnotor.view.SingleOptionsPicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's ItemClick (band removal) and RefershTime (hour picked) callbacks, so
 * edits made inside list rows come back here and update mMapList and times together.
 */
public class Edit_MoneyModle extends BaseActivity implements Money_Model_Adapter.ItemClick, Money_Model_Adapter.RefershTime {
    /**
     * Passed to setResult after a successful save or delete.
     */
    private final int RESULT_CODE = 1;
    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;
    @BindView(R.id.edit_modle_tempName)
    EditText tempName;
    @BindView(R.id.edit_money_wait)
    TextView freeTimes;
    @BindView(R.id.edit_waitMoney)
    TextView calTimes;
    @BindView(R.id.edit_PaywaitMoney)
    TextView priceTimes;
    @BindView(R.id.edit_money_listview)
    ListViewForScrollView mListViewForScrollView;
    /**
     * One map per band, shared by reference with mAdapter. Keys are startTime and endTime (hour
     * text, or an Integer when selectTime carries an end over to the next band), startPrice,
     * startDis, addDis, addPrice, id, tempId, and the "0"/"1" flags startError and endError.
     */
    List<Map<String, Object>> mMapList;
    Money_Model_Adapter mAdapter;
    /**
     * Intent extras, read in init for "type" and in getDatas for "tempId".
     */
    Bundle mBundle = null;
    /**
     * Mode switch: "添加" seeds a default band and "编辑" loads from the server. init replaces it with
     * the intent's "type" extra.
     */
    String type = "添加";
    /**
     * Template being edited. It stays 0 in add mode, is written into every band map, is sent as
     * the header id on save, and is the tempId sent on delete.
     */
    long tempId = 0l;
    /**
     * The Str* fields hold the current unitless picker values that editModle sends. The Modle*
     * fields hold what showBase last loaded. ModleName follows the name field through its
     * TextWatcher.
     */
    private String ModleName, StrfreeTimes, StrcalTimes, StrpriceTimes, Modletitle, ModleWaitTime, ModleFullTime,
            ModleWaitMoney, StartPrice, StartDistance, StrId;
    /**
     * Picker choices, filled in init.
     */
    private List<String> mList = new ArrayList<String>();
    /**
     * id is the server's template id from showBase and is sent as the request-level tempId on
     * save. isUses stays 2 until showBase overwrites it.
     */
    private int id, isUses;

    /**
     * String defaults of "0" mean a save made before any picker choice still sends numeric text.
     */
    public Edit_MoneyModle() {
        ModleName = "";
        StrfreeTimes = "0";
        StrcalTimes = "0";
        StrpriceTimes = "0";
        Modletitle = "0";
        ModleWaitTime = "0";
        ModleFullTime = "0";
        ModleWaitMoney = "";
        StartPrice = "0";
        StartDistance = "0";
        StrId = "0";
        id = 0;
        isUses = 2;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit__money_modle;
    }

    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void getDatas() {
        // Add mode builds a fresh template locally; nothing is fetched.
        if (type.equals("添加")) {
            // A single band holding all 24 hours, so the save check (total of 24) passes without
            // any edits.
            times = new int[1][];

            times[0] = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};
            Map<String, Object> map = new HashMap<>();
            map.put("startTime", "0");
            map.put("endTime", "23");
            map.put("startError", "0");
            map.put("endError", "0");
            map.put("startPrice", 38);
            map.put("startDis", 10);
            map.put("addDis", 1);
            map.put("addPrice", 5);
            map.put("id", "0");
            map.put("tempId", tempId);


            StartPrice = "38";
            StartDistance = "10";
            StrId = "";
            mMapList.add(map);
         // setText fires the TextWatcher from init, which copies this default name into ModleName.
         tempName.setText("一线城市A");
            freeTimes.setText("5分钟");
            calTimes.setText("1分钟");
            priceTimes.setText("5元");
            // Only digits are kept for sending; the units appear only in the labels above.
            StrcalTimes = "1";
            StrfreeTimes = "5";
            StrpriceTimes = "5";


            mAdapter.notifyDataSetChanged();

        } else if (type.equals("编辑")) {
            // The extra is stored as an int and widened to long before it is used as the template
            // key.
            tempId = Long.valueOf(mBundle.getInt("tempId"));
            initdatas(tempId);
        }
    }

    /**
     * Builds the title, reads the mode and creates mMapList and mAdapter. It must run before
     * getDatas, which adds to that list and notifies that adapter.
     */
    private void init() {

        ic_back.setVisibility(View.VISIBLE);
        tv_title.setText("编辑计费模板");
        tv_title.setVisibility(View.VISIBLE);
        mBundle = getIntent().getExtras();
        type = mBundle.getString("type");
        // 121 choices from "0" to "120". A picker's option1 is an index into this list, so the
        // index equals the chosen number.
        for (int i = 0; i < 121; i++) {
            mList.add(i + "");
        }
        tempName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps ModleName in step with every edit, including programmatic setText calls.
                ModleName = tempName.getText().toString();
            }
        });

        // The same list instance is handed to the adapter, so later add and remove calls here only
        // need notifyDataSetChanged.
        mMapList = new ArrayList<>();
        mAdapter = new Money_Model_Adapter(this, mMapList, type, mList);
        mAdapter.setItemClick(this);
        mAdapter.setRefershTime(this);
        mListViewForScrollView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.Title_left,
            R.id.edit_money_wait, R.id.edit_waitMoney,
            R.id.edit_PaywaitMoney, R.id.edit_money_add,
            R.id.edit_template_save, R.id.edit_template_delete})
    void Client(View v) {
        switch (v.getId()) {
            case R.id.Title_left:
                new MyQuit(Edit_MoneyModle.this);
                break;
            case R.id.edit_money_add:
                // The band count is capped at five; the dialog's listener is empty.
                if (mMapList.size() == 5) {
                    DialogUtiles.CustomDialog(this, "最多添加5条模板，请删除后重新添加。", "知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                } else {
                    // New bands default to 00–23 with unset error flags.
                    Map<String, Object> map = new HashMap<>();
                    map.put("startTime", "00");
                    map.put("endTime", "23");
                    map.put("startPrice", "39");
                    map.put("startDis", 10);
                    map.put("id", "0");
                    map.put("addDis", 10);
                    map.put("addPrice", 5);
                    map.put("tempId", tempId);
                    map.put("startError", "0");
                    map.put("endError", "0");
                    // Grows times by one slot, copies the existing rows and gives the new band all
                    // 24 hours. It therefore covers every hour other bands use, and searchError
                    // runs right away to flag the clash.
                    int[][] Array = new int[times.length + 1][];
                    for (int i = 0; i < times.length; i++) {
                        Array[i] = times[i];
                    }
                    Array[Array.length - 1] = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};
                    times = Array;
                    mMapList.add(map);
                    searchError();


                }

                break;
            case R.id.edit_money_wait:
                // Each of the three pickers stores the chosen number as text and shows it with its
                // unit.
                new SingleOptionsPicker<>(this, "", "0", mList,
                        new SingleOptionsPicker
                                .OnPickerOptionsClickListener() {

                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {

                        StrfreeTimes = option1 + "";
                        freeTimes.setText(option1 + "分钟");
                    }
                }).show();
                break;
            case R.id.edit_waitMoney:
                new SingleOptionsPicker<>(this, "", "0", mList,
                        new SingleOptionsPicker
                                .OnPickerOptionsClickListener() {

                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        StrcalTimes = option1 + "";
                        calTimes.setText(option1 + "分钟");
                    }
                }).show();
                break;
            case R.id.edit_PaywaitMoney:

                new SingleOptionsPicker<>(this, "", "0", mList,
                        new SingleOptionsPicker
                                .OnPickerOptionsClickListener() {

                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {

                        StrpriceTimes = option1 + "";
                        priceTimes.setText(option1 + "元");
                    }
                }).show();
                break;

            // Counts the hours listed across all bands. For example, bands 0–11 (12 hours) and
            // 12–23 (12 hours) total 24 and pass, while 0–11 and 10–23 total 26 and are rejected
            // as exceeding a full day.
            case R.id.edit_template_save:
                int x = 0;
                for (int i = 0; i < times.length; i++) {
                    x = x + times[i].length;
                }

                if (x < 24) {
                    Toast.makeText(this, "所选时间不满足完整的24小时", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (x > 24) {
                    Toast.makeText(this, "所选时间超出完整的24小时", Toast.LENGTH_SHORT).show();
                    return;
                }
               // Sends the header fields plus the band list built from mMapList.
               editModle(Getchilds());

                break;
            case R.id.edit_template_delete:
                deleteModel();
                break;
        }
    }


    /**
     * GETs the template detail. When success is 1, it fills the header through showBase and then
     * the bands through showAdapter. When success is 0, it shows the server message. JSON errors
     * are only printed.
     */
    private void initdatas(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", Utiles.getID(this));
        map.put("tempId", id);
        map.put("tokenCode", Utiles.GetClientId(this));
        HttpUtils.getInstance(this).get(Contact.BILLING_TEMPLATE_DETAIL, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("success") == 1) {
                        JSONObject object = jsonObject.getJSONObject("object");
                        JSONObject priceTemp = object.getJSONObject("priceTemp");
                        showBase(priceTemp);
                        JSONArray childList = object.getJSONArray("childList");
                        showAdapter(childList);

                    } else if (jsonObject.getInt("success") == 0) {
                        showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * POSTs the whole template as one JSON object under "obj". When success is 1, it sets
     * RESULT_CODE and calls MyQuit. When success is 0, it shows the server message.
     */
    private void editModle(JSONArray array) {
        Map<String, Object> map = new HashMap<>();

        JSONObject object = new JSONObject();
        try {
            // The header id is tempId, while the outer request's tempId is the loaded id field. In
            // add mode both are 0.
            object.put("id", tempId);
            object.put("driverId", Long.valueOf(Utiles.getID(this)));
            object.put("tempName", ModleName);
            object.put("calTimes", StrcalTimes);
            object.put("priceTimes", StrpriceTimes);
            object.put("isUses", isUses);
            object.put("freeTimes", StrfreeTimes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both pieces are wrapped as {"priceTempModel": header, "childModels": bands}.
        JSONObject templateJson = new JSONObject();
        try {
            templateJson.put("priceTempModel", object);
            templateJson.put("childModels", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("driverId", Utiles.getID(this));
        map.put("tempId", (long) id);
        map.put("obj", templateJson);

        HttpUtils.getInstance(this).post(Contact.ADD_BILLING_TEMPLATE, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("success") == 1) {
                        setResult(RESULT_CODE);
                        new MyQuit(Edit_MoneyModle.this);

                    } else if (jsonObject.getInt("success") == 0) {
                        showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The chained assignments load each number into both the Modle* copy and the Str* field that a
     * later save sends. A template that is saved unchanged therefore sends back the loaded values.
     */
    private void showBase(JSONObject priceTemp) {
        try {
            id = priceTemp.getInt("id");
            isUses = priceTemp.getInt("isUses");
            Modletitle = priceTemp.getString("tempName");
            ModleName = Modletitle;
            ModleWaitTime = StrfreeTimes = priceTemp.getInt("freeTimes") + "";
            ModleFullTime = StrcalTimes = priceTemp.getInt("calTimes") + "";
            ModleWaitMoney = StrpriceTimes = priceTemp.getInt("priceTimes") + "";
            // This setText also triggers the TextWatcher, which leaves ModleName equal to the
            // loaded name.
            tempName.setText(Modletitle);
            freeTimes.setText(ModleWaitTime + "分钟");
            calTimes.setText(ModleFullTime + "分钟");
            priceTimes.setText(ModleWaitMoney + "元");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示listview子项
     *
     * @param childList
     */
    private void showAdapter(JSONArray childList) {
        // times is rebuilt with one row per child, matching the maps appended below index for
        // index.
        times = new int[childList.length()][];
        for (int i = 0; i < childList.length(); i++) {
            try {
                JSONObject child = childList.getJSONObject(i);

                int end = Integer.valueOf(child.getString("endTime"));
                int satrt = Integer.valueOf(child.getString("startTime"));

                // Three shapes are possible. Equal start and end give one hour. An end after the
                // start gives start..end; for example, 8 to 11 gives [8,9,10,11].
                if (satrt == end) {
                    times[i] = new int[]{satrt};
                } else if (end > satrt) {
                    int[] arrays = new int[end - satrt + 1];
                    int x = 0;
                    for (int j = satrt; j < end + 1; j++) {
                        arrays[x] = j;
                        x++;
                    }
                    times[i] = arrays;
                } else {
                    int[] arrays = new int[(24 - satrt) + (end + 1)];
                    int x = 0;
                    for (int j = satrt; j < 24; j++) {
                        arrays[x] = j;
                        x++;
                    }

                    for (int j = 0; j < end + 1; j++) {
                        arrays[x] = j;
                        x++;
                    }

                    times[i] = arrays;
                }


                Map<String, Object> map = new HashMap<>();

                map.put("startTime", child.getString("startTime"));
                map.put("endTime", child.getString("endTime"));
                // Loaded bands start with both error flags cleared.
                map.put("startError", "0");
                map.put("endError", "0");
                map.put("startPrice", child.getInt("startPrice"));
                map.put("startDis", child.getInt("startDis"));
                map.put("addDis", child.getInt("addDis"));
                map.put("addPrice", child.getInt("addPrice"));
                map.put("id",  child.getInt("id") + "");
                map.put("tempId", child.getInt("tempId"));
                // StartPrice, StartDistance and StrId end up holding the last child's values.
                if (i == childList.length() - 1) {
                    StartPrice = child.getInt("startPrice") + "";
                    StartDistance = child.getInt("startDis") + "";
                    StrId = child.getInt("id") + "";
                }


                // Maps are appended; mMapList is not cleared here.
                mMapList.add(map);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("time[][]", "showAdapter: " + times.length);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies only the eight persisted keys of each band. The startError and endError flags are
     * left out of the request.
     */
    private JSONArray Getchilds() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < mMapList.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("startTime", mMapList.get(i).get("startTime"));
                object.put("endTime", mMapList.get(i).get("endTime"));
                object.put("startPrice", mMapList.get(i).get("startPrice"));
                object.put("startDis", mMapList.get(i).get("startDis"));
                object.put("addDis", mMapList.get(i).get("addDis"));
                object.put("addPrice", mMapList.get(i).get("addPrice"));
                object.put("id", mMapList.get(i).get("id"));
                object.put("tempId", mMapList.get(i).get("tempId"));
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        return array;
    }

    /**
     * POSTs a delete and, on success, sets RESULT_CODE and calls MyQuit, the same flow as
     * editModle. The "id" parameter carries Utiles.getID, the same value sent as driverId
     * elsewhere.
     */
    private void deleteModel() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utiles.getID(this));
        map.put("tempId", tempId);
        map.put("tokenCode", Utiles.GetClientId(this));
        HttpUtils.getInstance(this).post(Contact.DELETE_BILLING_TEMPLATE, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Log.e("编辑模板", "Error: ");
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String s) {
                Log.i("编辑模板", "Success: " + s);


                try {

                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("success") == 1) {
                        setResult(RESULT_CODE);
                        new MyQuit(Edit_MoneyModle.this);

                    } else if (jsonObject.getInt("success") == 0) {
                        showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Scans band pairs i<j in order. At the first pair that Utiles.repeat reports, it sets
     * startError or endError on the two bands, notifies the adapter and returns, leaving earlier
     * flags on other bands untouched. Flags are cleared only when no pair is reported.
     */
    private void searchError() {
        boolean repeated = false;
        for (int i = 0; i < times.length; i++) {
            for (int j = i + 1; j < times.length; j++) {

                repeated = Utiles.repeat(times[i], times[j]);
                if (repeated) {

                    boolean marked = false;
                    // Band j does not wrap. If i's first hour lies inside j, then j's end and i's
                    // start are flagged. Otherwise, if i's last hour lies inside j, then i's end
                    // and j's start are flagged. For example, i=[8..11] and j=[10..15] flag i's
                    // end and j's start.
                    if (times[j][0] < times[j][times[j].length - 1]) {
                        if (times[i][0] >= times[j][0] && times[i][0] <= times[j][times[j].length - 1]) {
                            mMapList.get(j).put("endError", "1");
                            mMapList.get(i).put("startError", "1");
                            marked = true;
                        } else if (times[i][times[i].length - 1] >= times[j][0] && times[i][times[i].length - 1] <= times[j][times[j].length - 1]) {
                            mMapList.get(i).put("endError", "1");
                            mMapList.get(j).put("startError", "1");
                            marked = true;
                        } else {
                            marked = false;
                        }
                    } else {


                        if (times[i][0] > times[j][times[j].length - 1] && times[i][0] < times[j][0]) {
                            mMapList.get(i).put("endError", "1");
                            mMapList.get(j).put("startError", "1");
                        } else {
                            mMapList.get(j).put("endError", "1");
                            mMapList.get(i).put("startError", "1");
                        }

                        marked = true;
                    }

                    // Neither of i's ends fell inside a non-wrapping j, so the same tests run from
                    // i's side with the flag roles swapped.
                    if (!marked) {
                        if (times[i][0] <= times[i][times[i].length - 1]) {

                            if (times[j][0] >= times[i][0] && times[j][0] <= times[i][times[i].length - 1]) {
                                mMapList.get(j).put("startError", "1");
                                mMapList.get(i).put("endError", "1");
                            } else if (times[j][times[j].length - 1] >= times[j][0] && times[j][times[j].length - 1] <= times[i][times[i].length - 1]) {
                                mMapList.get(i).put("startError", "1");
                                mMapList.get(j).put("endError", "1");
                            }


                        } else {

                            if (times[j][0] > times[i][times[i].length - 1] && times[j][0] < times[i][0]) {
                                mMapList.get(i).put("startError", "1");
                                mMapList.get(j).put("endError", "1");
                            } else {
                                mMapList.get(j).put("startError", "1");
                                mMapList.get(i).put("endError", "1");
                            }

                        }
                    }

                    mAdapter.notifyDataSetChanged();

                    return;
                }


            }
        }

        // No overlapping pair was found, so every band's flags are cleared.
        if (!repeated) {
            for (int h = 0; h < mMapList.size(); h++) {
                mMapList.get(h).put("startError", "0");
                mMapList.get(h).put("endError", "0");
            }
            mAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Result code 2 carries new distance and price numbers for the band at "position". They go
     * into startDis, addDis and addPrice, and startPrice is left unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 2 && data != null) {
            int start = data.getExtras().getInt("start");
            int beyond = data.getExtras().getInt("beyond");
            int add = data.getExtras().getInt("add");
            int position = data.getExtras().getInt("position");


            mMapList.get(position).put("startDis", start);
            mMapList.get(position).put("addDis", beyond);
            mMapList.get(position).put("addPrice", add);

            mAdapter.notifyDataSetChanged();


        }

    }

    /**
     * Removes the band at position from both times and mMapList so the two stay aligned, then
     * rechecks overlaps, which may clear flags once a clashing band is gone.
     */
    @Override
    public void onitemclick(int position) {

        // The copy skips the removed row. j counts only the rows that are kept.
        int[][] timeArray = new int[times.length - 1][];
        int i, j = 0;
        for (i = 0; i < times.length; i++) {
            if (i != position) {
                timeArray[j++] = times[i];
            }
        }
        times = timeArray;

        mMapList.remove(position);
        searchError();

    }

    /**
     * Sets a band's start or end hour, rebuilds the hours that band covers from its other,
     * unchanged end, and for an end change also moves the following band's start. type is "start"
     * or anything else for an end.
     */
    @Override
    public void selectTime(int time, int position, String type) {
        int[] currentTime = times[position];
        if (type.equals("start")) {

            // Hours below 10 are zero-padded to two digits, as in "07".
            if (time >= 10) {
                mMapList.get(position).put("startTime", time + "");
            } else {
                mMapList.get(position).put("startTime", "0" + time);
            }


            // A start after the band's current last hour wraps midnight. For example, band [8..11]
            // with start 20 gives 11+1+(24-20)=16 entries: 20..23 followed by 0..11.
            if (time > currentTime[currentTime.length - 1]) {
                int[] arrays = new int[currentTime[currentTime.length - 1] + 1 + (24 - time)];
                int a = time;
                int j = 0;
                for (int i = 0; i < arrays.length; i++) {
                    if (a < 24) {
                        arrays[i] = a;
                        a++;
                    } else {
                        if (j <= time) {
                            arrays[i] = j;
                            j++;
                        }

                    }
                }
                times[position] = arrays;

            } else if (time < currentTime[currentTime.length - 1]) {
                int[] a = new int[currentTime[currentTime.length - 1] - time + 1];
                int q = 0;
                for (int i = time; i < currentTime[currentTime.length - 1] + 1; i++) {
                    a[q] = i;
                    q++;
                }

                times[position] = a;

            } else {
                times[position] = new int[]{time};
            }


        } else {
            if (time >= 10) {
                mMapList.get(position).put("endTime", time + "");
            } else {
                mMapList.get(position).put("endTime", "0" + time);
            }

            // An end before the band's first hour wraps. For example, first hour 22 with end 2
            // gives (2+1)+(24-22)=5 entries: [22,23,0,1,2].
            if (currentTime[0] > time) {
                int j = 0;
                int[] arrays = new int[(time + 1) + (24 - currentTime[0])];
                int a = currentTime[0];
                for (int i = 0; i < arrays.length; i++) {
                    if (a < 24) {
                        arrays[i] = a;
                        a++;
                    } else {
                        if (j <= time) {
                            arrays[i] = j;
                            j++;
                        }
                    }
                }
                times[position] = arrays;

            } else if (currentTime[0] < time) {
                int q = 0;
                int[] a = new int[time - currentTime[0] + 1];
                for (int i = currentTime[0]; i < time + 1; i++) {
                    a[q] = i;
                    q++;
                }

                times[position] = a;


            } else {
                times[position] = new int[]{time};
            }

            // The next band's start becomes end+1, and after the last band it wraps to band 0. An
            // end of 23 rolls the next start to 0, stored as "00". Other values are stored as an
            // Integer rather than as padded text.
            if (position == times.length - 1) {
                time = time + 1;
                if (time == 24) {
                    mMapList.get(0).put("startTime", "00");
                    time = 0;
                } else {
                    mMapList.get(0).put("startTime", time);
                }


                // Band 0 is rebuilt from its new start to its unchanged last hour, using the same
                // single, straight or wrapping cases as above.
                if (time == times[0][times[0].length - 1]) {
                    times[0] = new int[]{time};
                } else if (time < times[0][times[0].length - 1]) {

                    int[] a = new int[times[0][times[0].length - 1] - time + 1];
                    int q = 0;
                    for (int i = time; i < times[0][times[0].length - 1] + 1; i++) {
                        a[q] = i;
                        q++;
                    }

                    times[0] = a;

                } else {
                    // Wrapping case. For example, new start 16 with last hour 3 gives firstarray=8
                    // (16..23) and secondarray=4 (0..3).
                    int firstarray = 24 - time;
                    int secondarray = times[0][times[0].length - 1] + 1;
                    int[] arrays = new int[firstarray + secondarray];
                    int m = 0;
                    for (int k = 0; k < firstarray; k++) {
                        arrays[m] = time;
                        m++;
                        time = time + 1;

                    }
                    for (int k = 0; k < secondarray; k++) {
                        arrays[m] = k;
                        m++;
                    }

                    times[0] = arrays;


                }
            } else {
                // Same carry-over for a middle band, applied to position+1. For example, ending a
                // band at 15 moves the next band's start to 16, and if that band's last hour was
                // 20 it becomes [16..20].
                time = time + 1;
                if (time == 24) {
                    mMapList.get(position + 1).put("startTime", "00");
                    time = 0;
                } else {
                    mMapList.get(position + 1).put("startTime", time);
                }
                if (time == times[position + 1][times[position + 1].length - 1]) {
                    times[position + 1] = new int[]{time};
                } else if (time < times[position + 1][times[position + 1].length - 1]) {

                    int[] a = new int[times[position + 1][times[position + 1].length - 1] - time + 1];
                    int q = 0;
                    for (int i = time; i < times[position + 1][times[position + 1].length - 1] + 1; i++) {
                        a[q] = i;
                        q++;
                    }

                    times[position + 1] = a;

                } else {
                    int firstarray = 24 - time;
                    int secondarray = times[position + 1][times[position + 1].length - 1] + 1;
                    int[] arrays = new int[firstarray + secondarray];
                    int m = 0;
                    for (int k = 0; k < firstarray; k++) {
                        arrays[m] = time;
                        m++;
                        time = time + 1;

                    }
                    for (int k = 0; k < secondarray; k++) {
                        arrays[m] = k;
                        m++;
                    }

                    times[position + 1] = arrays;


                }
            }
        }

        searchError();

    }

    /**
     * Hours covered by each band, kept parallel to mMapList. It is empty until getDatas or
     * showAdapter fills it.
     */
    int[][] times = new int[0][];

    /**
     * The system back button passes to the default handling only while App.isBack is true;
     * otherwise the press is ignored.
     */
    @Override
    public void onBackPressed() {
        if (App.isBack) {
            super.onBackPressed();
        }
    }
}
