/*
 * Shows a countdown dialog whose positive button runs the listener given to the constructor. Its
 * TimeCount writes the remaining seconds to the timer label each second; when it finishes it
 * dismisses the dialog and, after ten seconds on a background thread, sets the App's global dialog
 * and notification flags back to true. The countdown does not start on show: startTimer has to be
 * called after the dialog is shown, since onCreate binds the label the timer writes to.
 */
package com.velnotor.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velnotor.R;
import com.velnotor.base.App;

/**
 * 带倒计时的自定义Dialog
 */
public class CustomeDialogtest extends Dialog {
    /**
     * Only stored and returned through the getter and setter; nothing here reads it.
     */
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private  long time=30000;
    TextView tv_timer,btn_negativeButton,btn_positiveButton;
    private View.OnClickListener negativeButtonClickListener;
    private String negativeButtonText;
    /**
     * Field initializers run in order, so this timer gets the default 30000 ms; setTime swaps in a
     * new timer, which affects only a countdown started afterwards.
     */
    TimeCount timeCount = new TimeCount(time, 1000);//倒计时


    public CustomeDialogtest(Context context, View.OnClickListener negativeButtonClickListener, String negativeButtonText) {
        super(context);
        this.negativeButtonClickListener = negativeButtonClickListener;
        this.negativeButtonText = negativeButtonText;

    }


    public void setTime(long time) {
        this.time = time;
        timeCount = new TimeCount(time, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custome);//加载布局
        tv_timer = findViewById(R.id.tv_timer);
        btn_negativeButton = findViewById(R.id.btn_negativeButton);
        btn_positiveButton= findViewById(R.id.btn_positiveButton);

        // A null or empty text keeps the layout's default caption.
        if (!TextUtils.isEmpty(negativeButtonText))
            btn_negativeButton.setText(negativeButtonText);
        btn_positiveButton.setText("接单");
        // The constructor's listener handles the positive button, whose caption is always the
        // fixed accept-order text.
        btn_positiveButton.setOnClickListener(negativeButtonClickListener);
    }


    public void startTimer() {
        timeCount.start();//开始计时
    }

    /**
     * 定义计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {//计时完毕时触发
            tv_timer.setText("0");
            tv_timer.setClickable(true);
            timeCount.cancel();
            dismiss();
            //10秒后恢复全局的弹框和通知标志
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(10000);
                        App.getApplication().setDialog(true);
                        App.getApplication().setNotification(true);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division floors the remainder, e.g. 15500 ms shows as 15.
            long time = millisUntilFinished / 1000;
            Log.e("日志测试", "倒计时  " + time);
            tv_timer.setClickable(false);
            tv_timer.setText("" + time);

        }
    }
}
