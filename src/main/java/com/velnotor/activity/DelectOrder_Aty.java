/*
 * Lets the driver cancel the current order by choosing one of seven preset reasons, typing free
 * text, or both, and posting the result to the cancel-order endpoint. Tapping a reason row clears
 * every row, marks the tapped one and copies its string resource into tv_msg, so at most one
 * reason is chosen. The submit button combines tv_msg with the typed text and calls delect, which
 * sends the token, the driver id and the order id from the starting intent. On a success value of
 * 1 it finishes the CurrentOrder screen, sets OrderService.state to 1, calls setTime(3000) on the
 * main activity's order service and creates a MyQuit for this screen.
 */
package com.velnotor.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.HttpUtils;
import com.velnotor.service.OrderService;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消订单
 */
public class DelectOrder_Aty extends BaseActivity {
    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.rl_delect_msg)
    RelativeLayout rl_back;
    @BindView(R.id.ed_message_sub)
    EditText ed_message_sub;
    @BindView(R.id.tv_textNum)
    TextView tv_textnum;
    @BindView(R.id.tv_submit_delect)
    TextView tv_submit;
    @BindView(R.id.Title_title)
    TextView tv_title;

    @BindView(R.id.checkbox_one)
    ImageView checkboxOne;
    @BindView(R.id.checkbox_two)
    ImageView checkboxTwo;
    @BindView(R.id.checkbox_three)
    ImageView checkboxThree;
    @BindView(R.id.checkbox_four)
    ImageView checkboxFour;
    @BindView(R.id.checkbox_five)
    ImageView checkboxFive;
    @BindView(R.id.checkbox_six)
    ImageView checkboxSix;
    @BindView(R.id.checkbox_seven)
    ImageView checkboxSeven;

    @BindView(R.id.tv_checkbox_one)
    TextView tvCheckboxOne;
    @BindView(R.id.tv_checkbox_two)
    TextView tvCheckboxTwo;
    @BindView(R.id.tv_checkbox_three)
    TextView tvCheckboxThree;
    @BindView(R.id.tv_checkbox_four)
    TextView tvCheckboxFour;
    @BindView(R.id.tv_checkbox_five)
    TextView tvCheckboxFive;
    @BindView(R.id.tv_checkbox_six)
    TextView tvCheckboxSix;
    @BindView(R.id.tv_checkbox_seven)
    TextView tvCheckboxSeven;

    private int lenght;
    private String edit;
    /**
     * Assigned first in initViews, because getmsg reads the reason strings through it.
     */
    private Context context;

    /**
     * Text of the chosen preset reason; it stays empty until a reason row is tapped and is
     * replaced only by getmsg.
     */
    private String tv_msg = "";

    @Override
    protected void initViews() {
        // Assigned before the helpers run, so that every later getmsg call has a context to read
        // strings from.
        context = this;
        initview();
        initCheck();
        initsoft();
        // Keeps the keyboard closed on entry even though the screen contains an edit text.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initview() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setText("取消订单");
        tv_title.setVisibility(View.VISIBLE);
        ed_message_sub.addTextChangedListener(new TextWatcher() {
            //编辑框的内容发生改变之前的回调方法
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //编辑框的内容正在发生改变时的回调方法 >>用户正在输入
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is redrawn only while the text has 30 characters or fewer; past that
                // it keeps its last value, for example 30/30.
                if (ed_message_sub.getText().toString().length() <= 30) {
                    tv_textnum.setText(ed_message_sub.getText().toString().length() + "/30");
                }
            }
        });
    }

    private void initsoft() {
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // peekDecorView returns null if the window has no decor yet, and then there is no
                // window token to hide the keyboard from.
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }

    private void initCheck() {
        // Resets all seven rows to unselected; each reason click calls this first, which keeps the
        // choice to a single row.
        checkboxOne.setSelected(false);
        checkboxTwo.setSelected(false);
        checkboxThree.setSelected(false);
        checkboxFour.setSelected(false);
        checkboxFive.setSelected(false);
        checkboxSix.setSelected(false);
        checkboxSeven.setSelected(false);

        // 0xff868686 is the unselected text color; onClick gives the chosen row 0xff6aa6fe
        // instead.
        tvCheckboxOne.setTextColor(0xff868686);
        tvCheckboxTwo.setTextColor(0xff868686);
        tvCheckboxThree.setTextColor(0xff868686);
        tvCheckboxFour.setTextColor(0xff868686);
        tvCheckboxFive.setTextColor(0xff868686);
        tvCheckboxSix.setTextColor(0xff868686);
        tvCheckboxSeven.setTextColor(0xff868686);
    }

    /**
     * Takes the first selected box in order one to seven. Because onClick selects exactly one box
     * just before calling this, the result is that box's string. If no box is selected, tv_msg
     * keeps its previous value.
     */
    private void getmsg() {
        if (checkboxOne.isSelected()) {
            tv_msg = context.getString(R.string.checkone);
        } else if (checkboxTwo.isSelected()) {
            tv_msg = context.getString(R.string.checktwo);
        } else if (checkboxThree.isSelected()) {
            tv_msg = context.getString(R.string.checkthree);
        } else if (checkboxFour.isSelected()) {
            tv_msg = context.getString(R.string.checkfour);
        } else if (checkboxFive.isSelected()) {
            tv_msg = context.getString(R.string.checkfive);
        } else if (checkboxSix.isSelected()) {
            tv_msg = context.getString(R.string.checksix);
        } else if (checkboxSeven.isSelected()) {
            tv_msg = context.getString(R.string.checkseven);
        }
    }

    @Override
    public void onBackPressed() {
        // While App.isBack is false the back key is swallowed and the screen stays open.
        if (App.isBack) {
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_delect_order;
    }

    @Override
    protected void getDatas() {

    }

    /**
     * 取消订单
     */
    private void delect(String reason, String moremsg) {
        // showDialog here is paired with the canDialog call at the start of each callback.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("tokenCode", Utiles.GetClientId(this));
        map.put("driverId", Utiles.getID(this));
        // The activity must be started with extras that hold an id string; if there are no extras
        // at all, getExtras returns null and this line throws.
        map.put("billId", getIntent().getExtras().getString("id"));
        // The combined reason text built in onClick travels in the cancel field.
        map.put("cancel", moremsg);
        HttpUtils.getInstance(this).post(Contact.CANCEL_ORDER, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                canDialog();
                // A network failure only shows a generic string; the screen stays open, so the
                // driver can submit again.
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String body) {
                canDialog();
                try {
                    JSONObject json = new JSONObject(body);
                    // A success value of 1 means the order was cancelled, and 0 comes with a
                    // message to show; any other value gives no feedback.
                    if (json.getInt("success") == 1) {
                        // 司机取消: 如用户取消(flag 100)一样回到听单, 不播报, 也不发"用户已取消"的通知
                        CurrentOrder.knoworder.finish();
                        // These lines rely on the static CurrentOrder.knoworder and
                        // MainActivity.main being set, because both are used without a check.
                        OrderService.state = 1;
                        MainActivity.main.orderService.setTime(3000);
                        new MyQuit(DelectOrder_Aty.this);
                    } else if (json.getInt("success") == 0) {
                        showToast(json.getString("message"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks the success key, is only logged.
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.Title_left, R.id.layout_delete_one, R.id.layout_delete_two, R.id.layout_delete_three, R.id.layout_delete_four,
            R.id.layout_delete_five, R.id.layout_delete_six, R.id.layout_delete_seven, R.id.tv_submit_delect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                // The title's back icon leaves through MyQuit rather than onBackPressed, so
                // App.isBack does not gate it.
                new MyQuit(this);
                break;
            case R.id.tv_submit_delect:
                // Appending an empty string turns the Editable into a String for the emptiness
                // checks below.
                String text_message = ed_message_sub.getText() + "";
                // The preset reason and the free text are joined with a comma when both are
                // present, for example "reasonA,late"; if only one is present it is sent alone,
                // as moremsg. The reason argument is always "".
                if (!TextUtils.isEmpty(tv_msg) && !TextUtils.isEmpty(text_message)) {
                    //两个不为空
                    delect("", tv_msg + "," + text_message);
                } else if (!TextUtils.isEmpty(tv_msg) && TextUtils.isEmpty(text_message)) {
                    delect("", tv_msg);
                } else if (TextUtils.isEmpty(tv_msg) && !TextUtils.isEmpty(text_message)) {
                    delect("", text_message);
                } else if (TextUtils.isEmpty(tv_msg) && TextUtils.isEmpty(text_message)) {
                    // Reached only when both parts are empty; no request is sent in that case.
                    showToast("请选择或填写取消原因");
                }
                break;
            case R.id.layout_delete_one:
                // Clearing first makes this the only marked row, and getmsg must come after
                // setSelected so that it reads the new choice; for example, tapping row two and
                // then row five leaves tv_msg holding the checkfive string.
                initCheck();
                checkboxOne.setSelected(true);
                tvCheckboxOne.setTextColor(0xff6aa6fe);
                getmsg();
                break;
            case R.id.layout_delete_two:
                initCheck();
                checkboxTwo.setSelected(true);
                tvCheckboxTwo.setTextColor(0xff6aa6fe);
                getmsg();
                break;
            case R.id.layout_delete_three:
                initCheck();
                checkboxThree.setSelected(true);
                tvCheckboxThree.setTextColor(0xff6aa6fe);
                getmsg();
                break;
            case R.id.layout_delete_four:
                initCheck();
                checkboxFour.setSelected(true);
                tvCheckboxFour.setTextColor(0xff6aa6fe);
                getmsg();
                break;
            case R.id.layout_delete_five:
                initCheck();
                checkboxFive.setSelected(true);
                tvCheckboxFive.setTextColor(0xff6aa6fe);
                getmsg();
                break;
            case R.id.layout_delete_six:
                initCheck();
                checkboxSix.setSelected(true);
                tvCheckboxSix.setTextColor(0xff6aa6fe);
                getmsg();
                break;
            case R.id.layout_delete_seven:
                initCheck();
                checkboxSeven.setSelected(true);
                tvCheckboxSeven.setTextColor(0xff6aa6fe);
                getmsg();
                break;

        }
    }
}
