/*
 * Runs a points shop where the user trades points for one, three or six months of membership.
 * getDatas loads the points price of each plan from the SHOPPING endpoint into fields. Tapping a
 * plan sets Type and shows the price on the submit button. Submit then calls Exchange, which posts
 * the chosen price, user id and Type to the EXCHANGE endpoint. Any server message returned with
 * success 0 is shown as a toast.
 */
package com.velnotor.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class Shopping_Aty extends BaseActivity {

    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;
    @BindView(R.id.integral_submit)
    TextView tv_Submit;
    @BindView(R.id.shopping_one_mouth)
    TextView Mouth_one;
    @BindView(R.id.shopping_three_mouth)
    TextView Mouth_three;
    @BindView(R.id.shopping_six_mouth)
    TextView Mouth_six;
    /**
     * 0 means no plan chosen; 4, 5 and 6 stand for one, three and six months and are sent as the
     * "Type" field.
     */
    private int Type = 0; //兑换类型选择
    /**
     * Points price of the chosen plan, set by Exchange just before the request.
     */
    private int integral = 0;
    private int oneMonthMoney, threeMonthMoney, sixMonthMoney; //一个月，三个月，六个月的价格
    /**
     * These stay 0 until Getjson runs, so a plan tapped before loading shows "0积分".
     */
    private int oneIntegralAndMember, twoIntegralAndMember, threeIntegralAndMember;//一个月，三个月，六个月的积分

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shopping;
    }

    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void getDatas() {
        Map<String, Object> map = new HashMap<>();
        // Only the client token is sent; prices do not depend on the user.
        map.put("tokenCode", Utiles.GetClientId(this));
        HttpUtils.getInstance(Shopping_Aty.this).post(Contact.SHOPPING, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                // On a network error it only logs, so all prices remain 0.
                Log.e("日志", "Error: ");
            }

            @Override
            public void Success(Request request, String result) {
                Log.i("日志", "Success: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // success 1 fills the prices, 0 shows the server message, and other values are
                    // ignored.
                    if (jsonObject.getInt("success") == 1) {
                        Getjson(jsonObject);
                    } else if (jsonObject.getInt("success") == 0) {
                        showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.Title_left, R.id.integral_submit, R.id.shopping_one_mouth, R.id.shopping_three_mouth, R.id.shopping_six_mouth})
    void Client(View view) {
        switch (view.getId()) {
            case R.id.Title_left:   //返回上一个界面
                new MyQuit(Shopping_Aty.this);
                break;
            case R.id.shopping_one_mouth:   //选择兑换一个月
                // For example, with oneIntegralAndMember 100 the button reads "1个月/100积分".
                Type = 4;
                tv_Submit.setText("1个月/" + oneIntegralAndMember + "积分");
                break;
            case R.id.shopping_three_mouth:   //选择兑换三个月
                // The three-month option shows twoIntegralAndMember, the second price field.
                Type = 5;
                tv_Submit.setText("3个月/" + twoIntegralAndMember + "积分");
                break;
            case R.id.shopping_six_mouth:   //选择兑换六个月
                Type = 6;
                tv_Submit.setText("6个月/" + threeIntegralAndMember + "积分");
                break;
            case R.id.integral_submit:
                // Blocks submission until a plan has been tapped, since Type starts at 0.
                if (Type == 0) {
                    Toast.makeText(this, "请选择需要兑换的月数", Toast.LENGTH_SHORT).show();
                } else {
                    Exchange();
                }
                break;
        }
    }

    /**
     * 标题栏的更改样式
     */
    private void init() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setText("积分商城");
        tv_title.setVisibility(View.VISIBLE);

    }


    private void Exchange() {
        // Type is only 4, 5 or 6 here because Client refuses 0; for example, Type 6 sends
        // threeIntegralAndMember.
        if (Type == 4) {
            integral = oneIntegralAndMember;
        } else if (Type == 5) {
            integral = twoIntegralAndMember;
        } else if (Type == 6) {
            integral = threeIntegralAndMember;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("integral", integral);
        map.put("id", Utiles.getID(Shopping_Aty.this));
        map.put("Type", Type);
        // The user id is sent as "id" together with the token, the points and the Type.
        HttpUtils.getInstance(Shopping_Aty.this).post(Contact.EXCHANGE, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Log.e("日志", "Error: ");
            }

            @Override
            public void Success(Request request, String result) {
                Log.i("日志", "Success: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a success value of 0 produces visible feedback; other responses are
                    // only logged.
                    if (jsonObject.getInt("success") == 0) {
                        Toast.makeText(Shopping_Aty.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * json解析
     */
    private void Getjson(JSONObject jsonObject) {
        // All six reads share one try, so a missing key stops the parsing there: fields before it
        // keep their new values, and fields after it keep their old ones.
        try {
            JSONObject object = jsonObject.getJSONObject("object");
            oneMonthMoney = object.getInt("oneMonthMoney");
            threeMonthMoney = object.getInt("threeMonthMoney");
            sixMonthMoney = object.getInt("sixMonthMoney");
            oneIntegralAndMember = object.getInt("oneIntegralAndMember");
            twoIntegralAndMember = object.getInt("twoIntegralAndMember");
            threeIntegralAndMember = object.getInt("threeIntegralAndMember");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 仅在允许返回时响应返回键
     */
    @Override
    public void onBackPressed() {
        // The back key is ignored unless App.isBack is true.
        if (App.isBack) {
            super.onBackPressed();
        }
    }

}
