/*
 * Abstract base activity that fixes the set-up order for each screen. It initialises the Baidu map
 * SDK before setContentView with the layout from getContentLayoutId, binds views with ButterKnife
 * and stores the screen sizes on App. Only then does it run the subclass's initViews and getDatas.
 * It also provides a reused toast and a transparent loading dialog, cancels that dialog in
 * onDestroy and hides the shared order broadcast dialog in onPause.
 */
package com.velnotor.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.velnotor.R;
import com.velnotor.broadcast.OrderBroadcast;
import com.velnotor.util.Utiles;

public abstract class BaseActivity extends Activity {
    private static final String TAG = "BaseActivity";
    private AlertDialog mAlertDialog;
    private View mView_dialog;
    public Toast toast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在setContentView前初始化SDK
        SDKInitializer.initialize(getApplicationContext());
        setContentView(getContentLayoutId());
        SDKInitializer.setCoordType(CoordType.BD09LL);
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        mView_dialog = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_dialog_loading, null);
        // Stores the screen width minus 80 and height minus 100 on the shared App, so each
        // activity creation overwrites them; App.application must already be set by App.onCreate.
        App.application.setScreenWidth(Utiles.getAndroiodScreenProperty(this)-80);
        App.application.setScreenHeight(Utiles.getAndroiodScreenHeight(this)-100);
        initViews();
        getDatas();
        Utiles.keepScreenLongLight(this, true);
    }


    /**
     * Keeps one Toast per activity, so a new message replaces the text of the toast on screen
     * instead of queueing another.
     */
    public void showToast(String text) {
        if (toast == null) {
            synchronized (BaseActivity.class) {
                if (toast == null) {
                    toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
            }
        }
        toast.setText(text);
        toast.show();
    }


    // 单例模式创建对象
    private void getInstance() {
        // Creates the dialog only once per activity, but re-applies its settings and loading view
        // on every call. It then shows it at half the display width; for example, a 1080-pixel
        // display gives a 540-pixel-wide dialog.
        if (mAlertDialog == null) {
            synchronized (BaseActivity.class) {
                if (mAlertDialog == null) {
                    mAlertDialog = new AlertDialog.Builder(this).create();
                }
            }
        }
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//将背景设置成透明色
        mAlertDialog.setView(mView_dialog);
        mAlertDialog.show();
        int dialogWidth = getWindowManager().getDefaultDisplay().getWidth();
        mAlertDialog.getWindow().setLayout(dialogWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showDialog() {
        getInstance();
    }

    public void setclickDialog(boolean cancelable) {
        if (mAlertDialog != null) {
            mAlertDialog.setCancelable(cancelable);
        }
    }

    public void canDialog() {
        if (mAlertDialog != null) {
            mAlertDialog.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // OrderBroadcast keeps a static reference that is null when no broadcast instance exists,
        // hence the check.
        if (OrderBroadcast.orderBroadcast != null) {
            OrderBroadcast.orderBroadcast.hideDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the loading dialog so that it is not left on the destroyed activity's window.
        canDialog();
    }

    /**
     * 每个继承此类的activity必须 实现此方法 返回布局layout的id
     *
     * @return
     */
    protected abstract int getContentLayoutId();

    /**
     * 初始化组件和变量
     */
    protected abstract void initViews();

    /**
     * 获取数据
     */
    protected abstract void getDatas();


}
