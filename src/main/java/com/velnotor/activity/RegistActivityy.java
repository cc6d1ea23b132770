/*
 * Drives one screen used for both phone registration and password reset. The mode comes from the
 * "type" extra read in initViews. Tapping the code button with an 11-character phone makes a
 * four-digit code on the device and fetches the server time. It then encrypts "phone-time" with
 * AndroidDes3Util and posts it with the code to the verification endpoint; a success starts a
 * 60-second TimeCount on the button. Submit checks the phone and typed code against the stored
 * StrPhone and StrVerification, then posts to the register or reset endpoint. Three text watchers
 * enable submit only when the required fields are filled.
 */
package com.velnotor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.AndroidDes3Util;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivityy extends BaseActivity {
	@BindView(R.id.Title_left)
	ImageView Title_back;
	@BindView(R.id.Title_title)
	TextView Title_title;

	@BindView(R.id.regist_rl_verifi)
	RelativeLayout regist_rl_verifi;
	@BindView(R.id.regist_phone_edit)
	EditText edit_phone;
	@BindView(R.id.regist_pwd_edit)
	EditText edit_pwd;
	@BindView(R.id.regist_verifi_edit)
	EditText edit_verifi;
	@BindView(R.id.regist_tv_verifi)
	TextView Tv_verification;
	@BindView(R.id.regist_submit)
	TextView tv_submig;

	private Bundle bundle;
	/**
	 * Code last produced by Random; it stays empty until the code button is tapped with a
	 * valid-length phone.
	 */
	private String StrVerification = "";
	/**
	 * Phone captured when the code was requested; submit rejects a phone field that has been
	 * edited since then.
	 */
	private String StrPhone = "";
	/**
	 * Mode from the launching intent. The register value adds device and location fields to the
	 * submit and makes the phone and password watchers also require the code field.
	 */
	private String type = "";
	/**
	 * Client id filled by getDatas and sent as tokenCode only when registering.
	 */
	private String StrUUid = "";

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_regist;
	}

	@Override
	protected void initViews() {
		// Extras may be absent; then type stays empty, the button keeps its layout text and every
		// non-register branch is taken.
		bundle = getIntent().getExtras();
		if(bundle!= null){
			type = bundle.getString("type");
			if(type.equals("注册")){
				tv_submig.setText("立即注册");
			}else if(type.equals("重置密码")){
				tv_submig.setText("提交保存");
			}
		}
		Title_back.setVisibility(View.VISIBLE);
		Title_title.setVisibility(View.VISIBLE);
		Title_title.setText(type);
		// Submit starts disabled; the watchers in initEvent enable it as the fields fill.
		Utiles.changed(tv_submig, false);
		initEvent();
	}

	@Override
	protected void getDatas() {
		StrUUid = Utiles.GetClientId(this);
	}

	@OnClick({R.id.Title_left ,R.id.regist_tv_verifi,R.id.regist_submit})
	public void OnClickView(View v) {
		switch (v.getId()) {
		case R.id.Title_left:
			new MyQuit(this);
			break;
		case R.id.regist_tv_verifi:
			StrPhone = edit_phone.getText().toString().trim();
			// Only the trimmed length is checked, so any 11 characters pass.
			if (StrPhone.length() == 11) {
				// Random must run before getTime, because the getTime callback sends
				// StrVerification to the server.
				Random();
				getTime();
			} else {
				ToastUtils.showShort("手机号格式不正确");
			}
			break;
		case R.id.regist_submit:
			// Submit needs the phone unchanged since the code request and the typed code equal to
			// the generated one, both compared after trimming.
			if (edit_phone.getText().toString().trim().equals(StrPhone)) {
				if (StrVerification.equals(edit_verifi.getText().toString()
						.trim())) {
					// Any type other than the register value, including an empty one, goes to the
					// password-reset endpoint.
					if(type.equals("注册")){
						sendSubmit(Contact.REGIST);
					}else{
						sendSubmit(Contact.NOTIFY_PWD);
					}

				} else {
					ToastUtils.showShort("验证码错误");
				}
			}
			else{
				ToastUtils.showShort("手机号跟验证码手机号不匹配");
			}
			break;
		}
	}

	private void initEvent() {
		edit_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Phone and password must both be non-empty; only register mode also needs the
				// code field, so reset mode enables submit without a code.
				if (s.toString().length() == 0 || edit_pwd.getText().toString().length() == 0) {
					Utiles.changed(tv_submig, false);
				} else {
					if(type.equals("注册")){
						if (edit_verifi.getText().toString().length() == 0) {
							Utiles.changed(tv_submig, false);
						} else {
							Utiles.changed(tv_submig, true);
						}
					}else {
						Utiles.changed(tv_submig, true);
					}

				}
			}
		});

		edit_pwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 0 || edit_phone.getText().toString().length() == 0) {
					Utiles.changed(tv_submig, false);
				} else {
					if(type.equals("注册")){
						if (edit_verifi.getText().toString().length() == 0) {
							Utiles.changed(tv_submig, false);
						} else {
							Utiles.changed(tv_submig, true);
						}
					}else {
						Utiles.changed(tv_submig, true);
					}

				}
			}
		});

		edit_verifi.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Unlike the other two watchers this one needs all three fields in every mode. In
				// reset mode, emptying the code field disables submit until the phone or password
				// is edited.
				if (s.toString().length() == 0 || edit_phone.getText().toString().length() == 0|| edit_pwd.getText().toString().length() == 0 ) {
					Utiles.changed(tv_submig, false);
				} else {
					Utiles.changed(tv_submig, true);
				}
			}
		});
	}

	/**
	 * 获取验证码接口
	 */
	private void getYzm(final String driverPhone, final String veryCode) {
		// driverPhone here is the encrypted phone-time string built in getTime, not the raw
		// number.
		Map<String,Object> maps = new HashMap<>();
		maps.put("veryCode",veryCode);
		maps.put("driverPhone",driverPhone);
		HttpUtils.getInstance(this).post(Contact.VERIFICATION, maps,new HttpUtils.HttpCallBack() {
			@Override
			public void Success(Request request, String result) {
				Log.e("TAG", "Success: "+result );
				JSONObject jsonObject = null;
				try {
					jsonObject =new JSONObject(result);
					// Success 1 starts the countdown only after the server accepts the request.
					// Success 0 shows the server message; other values are ignored, and an
					// unparsable body only prints a stack trace.
					if (jsonObject.getInt("success") == 1) {
						showToast("验证码发送成功");
						// 60 * 1000 ms total with 1000 ms ticks, so the button counts whole
						// seconds down from about 60 before re-enabling.
						new TimeCount(60 * 1000, 1000).start();
					} else if (jsonObject.getInt("success") == 0) {
						showToast(jsonObject.getString("message"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void Error(IOException e, Request request) {
                showToast("服务器未连接");
			}
		});
	}

	/**
	 * 发送  注册/ 重置密码
	 */
	private void sendSubmit(String url) {
		Map<String,Object> maps = new HashMap<>();
		// StrPhone equals the field text here because OnClickView compared them before calling.
		maps.put("driverPhone",StrPhone);
		maps.put("password",edit_pwd.getText().toString().trim());
		// Only registration sends mobileType 1, the client id and the coordinates from App; reset
		// sends phone and password alone.
		if(type.equals("注册")){
			maps.put("mobileType",1);
			maps.put("tokenCode",StrUUid);
			maps.put("driverLongitude",App.longitude);
			maps.put("driverLatitude",App.latitude);
		}
		HttpUtils.getInstance(this).post(url, maps,new HttpUtils.HttpCallBack() {
			@Override
			public void Success(Request request, String result) {
				Log.e("TAG", "Success: "+result );
				JSONObject jsonObject = null;
				try {
					jsonObject =new JSONObject(result);
					// Success 1 closes the screen through MyQuit and shows type plus a success
					// suffix; success 0 and 2 both show the server message.
					if (jsonObject.getInt("success") == 1) {
                        new MyQuit(RegistActivityy.this);
                        ToastUtils.showShort(type + "成功");
					} else if (jsonObject.getInt("success") == 0) {
						showToast(jsonObject.getString("message"));
					}
					else if (jsonObject.getInt("success") == 2) {
						ToastUtils.showShort(jsonObject.getString("message"));

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void Error(IOException e, Request request) {
				Log.e("TAG", "Error: ");
				showToast("服务器未连接");
			}
		});
	}


	/*
     * 随机生成四位数字的验证码
     */
	private String Random() {
		// nextInt(9000) gives 0 to 8999, so adding 1000 yields a four-digit code from 1000 to
		// 9999.
		int verification = new SecureRandom().nextInt(9000) + 1000;
		StrVerification = String.valueOf(verification);
		return verification + "";
	}


	/**
	 * 获取服务器时间
	 */
	private String getTime() {
		// The verification request is sent only from this callback, so no code request goes out if
		// fetching the server time fails.
		HttpUtils.getInstance(this).get(Contact.GETTIME, new HttpUtils.HttpCallBack() {
			@Override
			public void Error(IOException e, Request request) {
				Log.i("TAG","Error: ");
			}

			@Override
			public void Success(Request request, String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.getInt("success") == 1) {
						String time = jsonObject.getString("object");
						// Joins the phone and server time with a hyphen, e.g. "<phone>-<time>",
						// before encryption.
						String content = StrPhone + "-" + time;
						String s = AndroidDes3Util.encode(content);
						// Newlines are stripped from the encoded text before it is sent as a form
						// value.
						s = s.replace("\n", "");
						getYzm(s,StrVerification);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}


		});
		return "";
	}

	/**
	 * Countdown for the verification button, updating Tv_verification of the enclosing activity.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		@SuppressLint("NewApi")
		public void onFinish() {// 计时完毕时触发
			Tv_verification.setText("重新获取");
			Tv_verification.setClickable(true);
			Tv_verification.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			Tv_verification.setClickable(false);
			Tv_verification.setEnabled(false);
			// Shows whole seconds left, e.g. 42500 ms becomes "42s"; each tick also keeps the
			// button disabled until onFinish restores it with retry text.
			Tv_verification.setText(millisUntilFinished / 1000 + "s");
		}
	}
}
