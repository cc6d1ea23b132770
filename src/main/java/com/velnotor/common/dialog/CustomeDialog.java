/*
 * Builds a non-cancelable dialog with an optional message, up to two buttons and a visible
 * countdown. The Builder stores texts and listeners; create() inflates the layout, applies them
 * and starts a TimeCount whose ticks update the timer label and play a spoken new-order prompt a
 * few times. When the count ends the dialog is dismissed, and a background thread sets the App's
 * global dialog and notification flags back to true ten seconds later. Dismissing before the end
 * cancels the timer, so that reset does not run.
 */
package com.velnotor.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.common.iFlytek.iFlytek;

/**
 * 自定义Dialog 可通过Builder 配置该Dialog的title、message、及按钮的文字和事件.构造自定义dialog
 */
public class CustomeDialog extends Dialog {

    public CustomeDialog(Context context) {
        super(context);
    }

    public CustomeDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CustomeDialog(Context context, boolean cancelable,
                            OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private Context context;
        private String title;
        private String message;
        private View contentview;
        private String positiveButtonText;
        private String negativeButtonText;
        private int width;
        private int height;
        /**
         * Countdown length in milliseconds; 30 seconds unless setTime is called before create().
         */
        private long time = 30*1000;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        /**
         * Set by each create(); onFinish nulls it after dismissing, so the null check there skips
         * a dialog already gone.
         */
        CustomeDialog dialog = null;
        TimeCount timeCount;
        TextView tv_timer;
        /**
         * current counts ticks since the last voice prompt and maxCurrent counts all ticks;
         * together they allow the prompt only on ticks 3, 6 and 9.
         */
        int current=0;
        int maxCurrent=0;

        /**
         * Leaves context null, so create() and the resource-id setters fail on a Builder made this
         * way.
         */
        public Builder() {
        }

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置内容
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置内容
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }



        /**
         * 设置倒计时时间
         */
        public Builder setTime(long time) {
            this.time = time;
            return this;
        }


        /**
         * 设置Dialog的标题
         *
         * @param title
         * @return
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * 设置Dialog的标题
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * 设置确定按钮
         *
         * @param positiveButtonText
         * @param listener
         * @return
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * 设置取消按钮
         */
        public Builder setNeggativeButton(String negativeButtonName, OnClickListener listener) {
            this.negativeButtonText = negativeButtonName;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Copied into the window width in create(); if never called, the width applied is 0.
         */
        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Each call builds a new dialog and a new timer, and the countdown starts here rather than
         * when the dialog is shown.
         */
        public CustomeDialog create() {
            Log.e("日志测试", "倒计时弹框创建开始");
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CustomeDialog(context,R.style.Dialog);
            timeCount = new TimeCount(time, 1000);
            // Back key and outside touches cannot close it; only listener code or the countdown's
            // end dismisses it.
            dialog.setCancelable(false);
            // Any dismissal cancels the countdown, so the timer callbacks stop once the dialog is
            // gone.
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    timeCount.cancel();
                }
            });
            View layout = inflater.inflate(R.layout.dialog_custome, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            WindowManager.LayoutParams params = dialog.getWindow()
                    .getAttributes();
            params.width = width;
            // Height is always wrap-content; the height field set by setHeight is not applied.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
            // 设置确定按钮
            if (positiveButtonText != null) {
                ((TextView) layout.findViewById(R.id.btn_positiveButton)).setText(positiveButtonText);//设置按钮名称
                // With text but no listener the button shows and does nothing on click; a listener
                // receives this dialog and BUTTON_POSITIVE.
                if (positiveButtonClickListener != null) {//点击按钮
                    layout.findViewById(R.id.btn_positiveButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // 如果不设置直接影藏
                layout.findViewById(R.id.btn_positiveButton).setVisibility(View.GONE);
            }
            // 设置取消按钮
            if (negativeButtonText != null) {
                ((TextView) layout.findViewById(R.id.btn_negativeButton)).setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    layout.findViewById(R.id.btn_negativeButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);

                        }
                    });
                }
            } else {//如果不设置直接影藏
                // Either button is hidden when its text was never set.
                layout.findViewById(R.id.btn_negativeButton).setVisibility(View.GONE);
            }

            // A message takes precedence over a content view; with neither, the layout's default
            // message stays.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_message)).setText(message);
            } else if (contentview != null) {
                //可以自己加布局
                ((RelativeLayout) layout.findViewById(R.id.tv_content_mine)).removeAllViews();
                ((RelativeLayout) layout.findViewById(R.id.tv_content_mine)).addView(contentview, new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT));
            }

            // Kept in a field because the timer callbacks write the remaining seconds to it.
            tv_timer = layout.findViewById(R.id.tv_timer);

            dialog.setContentView(layout);
            timeCount.start();//开始计时


            return dialog;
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
                // At the end the label reads 0 and becomes clickable again.
                tv_timer.setText("0");
                tv_timer.setClickable(true);
                if (dialog != null) {
                    Log.e("日志测试", "倒计时结束销毁弹框");
                    dialog.dismiss();
                    dialog = null;
                }
                //10秒后恢复全局的弹框和通知标志
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The sleep runs off the main thread; after ten seconds both App flags
                            // are set to true, and an interrupt skips that reset.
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
                // Integer division floors the remainder, e.g. 29999 ms shows as 29.
                long time = millisUntilFinished / 1000;
                Log.e("TAG", "倒计时  " + time);

                //设置定时 多少秒播放语音
                current++;
                maxCurrent++;
                // Trace: ticks 3, 6 and 9 speak and reset current; at tick 12 maxCurrent is 12, so
                // the check fails, current grows past 3 and no later prompt plays.
                if (current==3&&maxCurrent<10){
                    new iFlytek(context).startHeCheng("您有新的订单");
                    current=0;
                }


                // The label stays unclickable while counting.
                tv_timer.setClickable(false);
                tv_timer.setText("" + time);


            }
        }
    }

}
