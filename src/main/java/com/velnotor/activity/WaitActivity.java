/*
 * Shows a countdown of about 40 seconds while waiting for a MessageEvent result, then switches the
 * screen either to a success exit or to a failure state. initViews starts TimeCount, whose ticks
 * write the remaining seconds into tv_milines. Either onFinish or a failure event replaces the
 * countdown with the failure icon and tv_btn. A success event cancels the timer, clears
 * OrderBroadcast.dialog and leaves through MyQuit. The instance registers with EventBus in
 * onCreate and exposes itself through the static wait field until it is destroyed.
 */
package com.velnotor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.broadcast.OrderBroadcast;
import com.velnotor.event.MessageEvent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;

import de.greenrobot.event.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitActivity extends BaseActivity {
    @BindView(R.id.Title_title)
    TextView tv_title;
    /**
     * Created and started in initViews. onEvent and onDestroy both call cancel on it, so it must
     * exist before any event arrives.
     */
    TimeCount timeCount;
    @BindView(R.id.tv_milines)
    TextView tv_milines;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.icon_wait)
    ImageView icon_wait;
    @BindView(R.id.tv_miao)
    TextView tv_miao;

    /**
     * Reassigned to the newest instance on every onCreate, cleared when that one is destroyed.
     */
    public static WaitActivity wait;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        wait = this;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wait;
    }


    @Override
     protected void initViews() {
        // 40000 ms in total with a 1000 ms interval gives roughly one onTick per second, counting
        // down from about 40 before onFinish runs.
        timeCount = new TimeCount(40000, 1000);
        timeCount.start();
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setText("抢单");
        tv_title.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onFinish is called directly after cancel, so the failure views are set during destroy
        // even when the timer was stopped early.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount.onFinish();
        }
        EventBus.getDefault().unregister(this);
        // If an older instance is destroyed after a newer one was created, the newer reference
        // stays in place.
        if (wait == this) {
            wait = null;
        }

    }

    @Override
    protected void getDatas() {
        Utiles.keepScreenLongLight(WaitActivity.this, true);
    }

    @OnClick({R.id.Title_left, R.id.tv_btn})
    public void OnClickView(View view) {
        // Both ids take the same MyQuit path. tv_btn only becomes visible once the failure state
        // is shown.
        switch (view.getId()) {
            case R.id.Title_left:
                new MyQuit(this);
                break;
            case R.id.tv_btn:
                new MyQuit(this);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // This is the same text onFinish writes. Besides updating the views, this path turns app
        // notifications back on and drops the new order held by App.
        if (event.getMessage().equals("抢单失败")) {
            tv_miao.setVisibility(View.GONE);
            tv_btn.setVisibility(View.VISIBLE);
            tv_milines.setVisibility(View.GONE);
            icon_wait.setImageResource(R.mipmap.failed);
            tv_wait.setVisibility(View.INVISIBLE);
            timeCount.cancel();
            App.getApplication().setNotification(true);
            App.getApplication().setNewOrder(null);
        } else if (event.getMessage().equals("抢单成功")) {
            timeCount.cancel();
            if (OrderBroadcast.dialog != null) {
                OrderBroadcast.dialog = null;
            }
            App.getApplication().setNotification(true);
            new MyQuit(this);
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            //计时完毕时触发
            tv_milines.setText("0");
            tv_milines.setText("抢单失败");
            tv_milines.setVisibility(View.GONE);
            tv_miao.setVisibility(View.GONE);
            icon_wait.setImageResource(R.mipmap.failed);
            tv_wait.setText("");
            tv_btn.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程显示
            tv_milines.setClickable(false);
            tv_milines.setEnabled(false);
            // Integer division truncates, so 12500 ms remaining shows 12 and the last second
            // before onFinish shows 0.
            tv_milines.setText(millisUntilFinished / 1000 + "");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning before super.onKeyDown skips the Activity's default back handling. Back
        // therefore cannot close the screen, and the user leaves through OnClickView.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }


}
