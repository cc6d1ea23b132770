/*
 * Activity that shows the fare rules for the current bill. getDatas posts the client token, the
 * driver id and App.billId to the driving-price endpoint through HttpUtils and, on a success
 * reply, writes start price, start distance, extra-distance charge, free waiting time and
 * extra-time charge into five bound text views. The views and the submit button are wired by
 * Dialogmeter_ViewBinding, which routes the button's clicks to Client.
 */
package com.velnotor.util;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class Dialogmeter extends BaseActivity {
    private static final String TAG = "Dialogmeter";
    /**
     * Package-private rather than private so Dialogmeter_ViewBinding can assign and clear them.
     */
    @BindView(R.id.md_price_start)TextView price_start;
    @BindView(R.id.md_start_dis)TextView dis_start;
    @BindView(R.id.md_add_dis)TextView dis_add;
    @BindView(R.id.md_free_time)TextView free_time;
    @BindView(R.id.md_add_time)TextView time_add;


    @Override
    protected void initViews() {

    }

    /**
     * Reached only from the submit button's binding, so the switch always matches its single case.
     */
    @OnClick(R.id.meter_dialog_submit)void Client(View view){
        int id = view.getId();
        switch (id){
            case R.id.meter_dialog_submit:
                new MyQuit(this);
                break;
        }
    }

    @Override
    protected void getDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("tokenCode",Utiles.GetClientId(this));
        map.put("driverId",Utiles.getID(this));
        map.put("billId", App.billId);
        HttpUtils.getInstance(this).post(Contact.DRIVING_PRICE, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                // The failure is only logged; the views keep whatever text the layout gave them.
                Log.e(TAG, "Error: ");
            }

            @Override
            public void Success(Request call, String res) {
                Log.i(TAG, "Success: ");
                try {
                    JSONObject Json = new JSONObject(res);
                    // Only success == 1 fills the views; any other value leaves them unchanged.
                    int success = Json.getInt("success");
                    switch (success){
                        case 1:
                            // Every getInt runs before any setText, so a missing or non-integer
                            // key throws JSONException and leaves all five views unchanged rather
                            // than half filled.
                            JSONObject object = Json.getJSONObject("object");
                            int sprice=object.getInt("startPrice");
                            int sdis=object.getInt("startDis");
                            int adis=object.getInt("addDis");
                            int apri=object.getInt("addPrice");
                            int time=object.getInt("freeTimes");
                            int caltime=object.getInt("calTimes");
                            int priv=object.getInt("priceTimes");

                            price_start.setText(sprice+"元");
                            dis_start.setText(sdis+"公里");
                            // Example: addDis 2 and addPrice 3 give 每2公里加收3元, a charge of 3 yuan
                            // for each further 2 kilometres.
                            dis_add.setText("每"+adis+"公里加收"+apri+"元");
                            free_time.setText(time+"分钟");
                            // Same pattern for time: calTimes 5 and priceTimes 1 give 每5分钟加收1元.
                            time_add.setText("每"+caltime+"分钟"+"加收"+priv+"元");
                            break;
                        default:
                            break;


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_dialogmeter;
    }

}
