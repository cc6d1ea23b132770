/*
 * Shows one driver order record, either a completed trip or a cancelled one, chosen by the
 * launching intent's extras. init reads the order id, the caller tag and the type, sets which
 * panels and buttons are visible and sets isFinished. initdatas picks its endpoint and parameter
 * names from isFinished, and a successful reply fills either the completion panel or the
 * cancellation panel. When opened with the trip-end tag it can also read a summary aloud through
 * iFlytek. Stopping the screen halts that speech and refreshes MainActivity's scroll text.
 */
package com.velnotor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.common.iFlytek.iFlytek;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.StatusBarUtils;
import com.velnotor.util.TimerUtils;
import com.velnotor.util.Utiles;
import com.velnotor.view.OrderTrackfActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Function: 订单记录详情
 */
public class OrderDetail_Aty extends BaseActivity {
	@BindView(R.id.Title_left) ImageView ic_back;
	@BindView(R.id.Title_title) TextView tv_title;
	@BindView(R.id.order_detail_img) ImageView ic_type;
	@BindView(R.id.order_detail_llConf) LinearLayout order_Confirm_ll;
	@BindView(R.id.order_detail_llConf2) LinearLayout order_Confirm_ll2;
	@BindView(R.id.order_detail_llCan) LinearLayout order_Cancel_ll;
	@BindView(R.id.order_detail_billid) TextView order_Billid; //订单号
	@BindView(R.id.order_detail_createTime) TextView Create_Time; //创建时间
	@BindView(R.id.order_detail_cancelTime) TextView Cancel_Time; //取消时间
	@BindView(R.id.order_detail_cancelMsg) TextView Cancel_Msg; //取消原因
	@BindView(R.id.order_detail_completeTime) TextView Complete_Time; //完成时间
	@BindView(R.id.order_detail_startPlace) TextView Start_place;
	@BindView(R.id.order_detail_endPlace) TextView End_place;
	@BindView(R.id.order_detail_mileage) TextView order_Mileage;
	@BindView(R.id.order_detail_drivingMoney) TextView drivingMoney;
	@BindView(R.id.order_detail_vip) TextView User_VIP;
	@BindView(R.id.order_detail_commissionp) TextView CommissionPt;
	@BindView(R.id.order_detail_waitTime) TextView WaitTime;
	@BindView(R.id.order_detail_waitMoney) TextView WaitMoney;
	@BindView(R.id.order_detail_back) TextView tv_BackHome;
	private Bundle mBundle;
	/**
	 * Sent as id for completed orders and as billId for cancelled ones, and passed to the track
	 * screen as orderID.
	 */
	private long id;
	/**
	 * The caller tag: the value 代驾完成 swaps the back icon for the back-home button and allows the
	 * spoken summary.
	 */
	private String from;
	private boolean isFinished = true; //默认查看完成详情
	/**
	 * These four are filled from a completed-order reply and otherwise stay 0.0.
	 */
	private double startLatitude = 0.0;
	private double startLongitude = 0.0;
	private double finalLatitude = 0.0;
	private double finalLongitude = 0.0;

	/**
	 * Created in init, and showComplete and onStop both check it for null before use.
	 */
	iFlytek iFlytek = null;
	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_order_detail;
	}
	
	@Override
	protected void initViews() {
		init();
	}
	
	private void init() {
		iFlytek = new iFlytek(this);
		StatusBarUtils.addStatusView(this);
		tv_title.setVisibility(View.VISIBLE);
		tv_title.setText("订单记录详情");
		// With no extras, id stays 0 and isFinished stays true, so the completed-order endpoint is
		// queried for order 0.
		mBundle = getIntent().getExtras();
		if(mBundle != null) {
			id = mBundle.getLong("id");
			from = mBundle.getString("from");
			if(from.equals("代驾完成")) {
				ic_back.setVisibility(View.INVISIBLE);
				tv_BackHome.setVisibility(View.VISIBLE);
			} else {
				ic_back.setVisibility(View.VISIBLE);
				tv_BackHome.setVisibility(View.INVISIBLE);
			}

			// Any Type other than 完成 counts as a cancelled order: both confirm panels are hidden
			// and the cancel panel is shown.
			String type = mBundle.getString("Type");
			if(type.equals("完成")) {
				isFinished = true;
				order_Confirm_ll.setVisibility(View.VISIBLE);
				order_Confirm_ll2.setVisibility(View.VISIBLE);
				order_Cancel_ll.setVisibility(View.GONE);
				ic_type.setImageResource(R.mipmap.order_finish);
			} else {
				isFinished = false;
				order_Confirm_ll.setVisibility(View.GONE);
				order_Confirm_ll2.setVisibility(View.GONE);
				order_Cancel_ll.setVisibility(View.VISIBLE);
				ic_type.setImageResource(R.mipmap.order_no_finish);
			}
		}
	}

	@Override
	protected void getDatas() {
		initdatas();
	}

	@OnClick({R.id.Title_left, R.id.order_detail_back, R.id.order_detail_historyline})
    void Client(View v) {
		switch(v.getId()) {
			case R.id.Title_left: new MyQuit(this);
				break;
			case R.id.order_detail_back: //返回首页
				// Refreshes the main screen's data before handing off to MyQuit.
				MainActivity.main.initdatas();
				new MyQuit(this);
				break;
			case R.id.order_detail_historyline: //历史轨迹
				Bundle bundle = new Bundle();
				bundle.putLong("orderID", id);
				new MyIntent(this, OrderTrackfActivity.class, bundle);
				break;
		}
	}

	private void initdatas() {
	    String url;
		Map<String, Object> map = new HashMap<>();
	    // Completed and cancelled orders use different endpoints and name the order key
	    // differently, id versus billId.
	    if (isFinished) { //完成详情
			url = Contact.ORDER_DETAIL_FINISH;
	    	map.put("driverId", Utiles.getID(this));
	    	map.put("id", id);
	    } else {
			url = Contact.ORDER_DETAIL_UNFINISH;
	    	map.put("driverId", Utiles.getID(this));
	    	map.put("billId", id);
	    }

        map.put("tokenCode", Utiles.GetClientId(this));
        HttpUtils.getInstance(this).get(url, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String result) {
                try {
					JSONObject json = new JSONObject(result);
					// A success of 1 fills the views and 0 shows the server message, while any
					// other value changes nothing. A JSONException is only logged.
					int success = json.getInt("success");
					if(success == 1) {
						JSONObject object = json.getJSONObject("object");
						order_Billid.setText("订单号：" + object.getLong("id")); //订单号
						Create_Time.setText(object.getString("orderTime")); //创建时间

						// The same isFinished flag that set panel visibility in init decides which
						// panel gets filled.
						if(isFinished) { //完成
							showComplete(object);
						} else { //未完成（取消）
							showCancel(object);
						}
					} else if (success == 0) {
						showToast(json.getString("message"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
        });
	}


	//完成
	private void showComplete(JSONObject object) {
		// A missing key throws at once, so every view after that point keeps its previous text.
		try {
			int sendWay = object.getInt("sendWay");
			startLatitude = object.getDouble("startLatitude");
			startLongitude = object.getDouble("startLongitude");
			finalLatitude = object.getDouble("finalLatitude");
			finalLongitude = object.getDouble("finalLongitude");

			Complete_Time.setText(object.getString("completeTime")); //完成时间
			Start_place.setText(object.getString("startPosition")); //出发地
			End_place.setText(object.getString("finalPosition")); //目的地

			// Mileage arrives in metres, so 12345 becomes 12.345 before Utiles.Decimal formats it
			// with pattern 0.0.
			float mile = object.getInt("mileage") / 1000.0f; //距离米转公里
			String mileStr = Utiles.Decimal(mile, "0.0");
			order_Mileage.setText(mileStr + "公里"); //行驶距离
			drivingMoney.setText(object.getDouble("drivingMoney") + "元"); //代驾费

			String vipTime = Utiles.getShare(this, "numberDays");
			// The VIP notice shows when the stored numberDays is empty, -9 or 0, and hides for any
			// other value.
			if (TextUtils.isEmpty(vipTime) || vipTime.equals("-9") || vipTime.equals("0")) {
				User_VIP.setVisibility(View.VISIBLE);
			} else {
				User_VIP.setVisibility(View.GONE);
			}

			double commission = object.getDouble("commissionp");
			// Math.floor drops the fraction, but String.valueOf of a double keeps ".0", so 12.75
			// displays as 12.0元.
			String commissionStr = String.valueOf(Math.floor(commission));
			CommissionPt.setText(commissionStr + "元");

			// Speech needs all three conditions: the 代驾完成 tag, an existing helper and App.IsSpeak
			// switched on.
			if (from.equals("代驾完成")) {
				if (iFlytek != null) {
					if (App.IsSpeak) {
						String SpeekTxt = "代驾结束，本次代驾" + mileStr + "公里，总金额" + object.getDouble("drivingMoney") + "元,请当面与乘客结算代驾费用";
						iFlytek.startHeCheng(SpeekTxt);
					}
				}
			}

			int wait = object.getInt("wait");
			String times = TimerUtils.getTime(wait);
			WaitTime.setText(times);
			WaitMoney.setText(object.getDouble("waitMoney") + "元");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops any speech still playing once the screen is no longer visible.
		if (iFlytek != null) iFlytek.stopSpeek();

		// MainActivity.main is a static reference, so it is checked for null before use.
		if (MainActivity.main != null) {
			MainActivity.main.getscrollTxt();
		}
	}


	//取消
	private void showCancel(JSONObject object) {
		try {
			Cancel_Time.setText(object.getString("cancelTime")); //取消时间
			Cancel_Msg.setText(object.getString("cancel")); //取消原因
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onBackPressed() {
		// The back key works only while App.isBack is true.
		if(App.isBack) super.onBackPressed();
	}
}
