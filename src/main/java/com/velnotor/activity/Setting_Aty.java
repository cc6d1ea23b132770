/*
 * Settings screen that shows the app version, opens three web pages in AboutUs_Aty by Type query
 * value, opens Add_Money_Modle, checks for updates and performs logout. Logout navigates to
 * Login_Aty, clears the saved login flag and id, and stops MainActivity's work. It then empties
 * the local database, posts an EventBus message and closes this screen with code 101. Back is
 * ignored unless App.isBack is set.
 */
package com.velnotor.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.common.UpdateVersion;
import com.velnotor.event.MessageEvent;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;

import de.greenrobot.event.EventBus;

/**
 * 设置界面
 */
public class Setting_Aty extends BaseActivity {

    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("设置");
    }

    @Override
    protected void getDatas() {
        PackageManager pm = getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
            // versionName gets a "v" prefix, e.g. 1.2.0 becomes v1.2.0; if the lookup fails the
            // label keeps its layout text.
            tv_version.setText("v" + pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.Title_left, R.id.setting_aboutus, R.id.setting_cooperation, R.id.setting_description, R.id.setting_exit, R.id.setting_model, R.id.setting_update, R.id.setting_jiucuo})
    void client(View v) {
        // The bundle passes a url and title to AboutUs_Aty; each web case sets a different Type
        // parameter on Contact.WEB.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.Title_left:
                new MyQuit(this);
                break;
            case R.id.setting_aboutus:
                bundle.putString("url", Contact.WEB + "?Type=1");
                bundle.putString("title", "关于我们");
                new MyIntent(this, AboutUs_Aty.class, bundle);
                break;
            case R.id.setting_cooperation:
                bundle.clear();
                bundle.putString("url", Contact.WEB + "?Type=7");
                bundle.putString("title", "隐私协议");
                new MyIntent(this, AboutUs_Aty.class, bundle);
                break;
            case R.id.setting_description:
                bundle.clear();
                bundle.putString("url", Contact.WEB + "?Type=4");
                bundle.putString("title", "功能介绍");
                new MyIntent(this, AboutUs_Aty.class, bundle);
                break;
            case R.id.setting_exit:
                new MyIntent(this, Login_Aty.class);
                Utiles.saveLogin(this, false);
                // MainActivity.main is dereferenced without a check, so it must be set before
                // logout runs, unlike sqLiteManager just below.
                MainActivity.main.Stopworking();
                if (App.application.sqLiteManager != null) {
                    App.application.sqLiteManager.deleteAll();
                }
                // The saved id is reset to 0L alongside the login flag saved as false above.
                Utiles.saveID(this, 0L);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setMessage("退出登录");
                messageEvent.setDesc("");
                // Subscribers to MessageEvent on the default bus receive the logout text with an
                // empty description.
                EventBus.getDefault().post(messageEvent);
                // Closes this screen with the code 101, whereas the back icon uses MyQuit without
                // a code.
                new MyQuit(this, 101);
                break;
            case R.id.setting_model:
                new MyIntent(this, Add_Money_Modle.class);
                break;
            case R.id.setting_update:

                try {
                    // A BadTokenException, thrown when a window is shown for an activity that is
                    // no longer valid, is caught and only logged.
                    UpdateVersion.getInstance(this, 1).GetVersion();
                } catch (WindowManager.BadTokenException e) {
                    Log.i("TAG", "client: ");
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (App.isBack){
            super.onBackPressed();
        }
    }
}
