/*
 * Shows the disclaimer web page in a WebView under a title bar, with a loading dialog covering it
 * until the page finishes loading. The submit button saves the string flag "desc" as "1", opens
 * ManagementCompany and closes this screen, and the title's back image just closes the screen.
 * onCreate must bind the views and inflate the dialog layout before showDialog and web use them.
 */
package com.velnotor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.base.Contact;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;

public class DisclaimerActivity extends FragmentActivity {
    @BindView(R.id.Title_title)
    TextView tv_title;
    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.webview)
    WebView webview;
    private View myView = null;
    private WebChromeClient.CustomViewCallback myCallBack = null;
    private String url;
    private AlertDialog mAlertDialog;
    private View mView_dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        // Touches outside the window do not close this activity.
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("免责声明");
        url = Contact.WEB+"?Type=2";
        // The dialog content is inflated with no parent so that getInstance can hand it to the
        // AlertDialog with setView.
        mView_dialog = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_dialog_loading, null);
        // The loading dialog is shown before the page starts loading and is cancelled by canDialog
        // when the page finishes or the screen is destroyed.
        showDialog();
        web(savedInstanceState);
    }

    @OnClick({R.id.Title_left,R.id.btn_submit})
    void Client(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                new MyQuit(this);
                break;
            case R.id.btn_submit:
                // Saves "desc" = "1" through Utiles before leaving, so other code can read that
                // the disclaimer was accepted.
                Utiles.saveString(this,"desc","1");
                new MyIntent(this,ManagementCompany.class);
                new MyQuit(this);
                break;
        }
    }

    private void web(Bundle savedInstanceState) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 支持通过JS打开新窗口
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置可以访问文件
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        String cacheDirPath = getApplicationContext().getDir
                ("database", Context.MODE_PRIVATE).
                getPath();
        webview.getSettings().setGeolocationDatabasePath(cacheDirPath);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        MyChromeClient myChromeClient = new MyChromeClient();
        webview.setWebChromeClient(myChromeClient);
        // With no cache, every visit loads the page again from the network.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.setHorizontalScrollBarEnabled(false);//水平不显示
        webview.setVerticalScrollBarEnabled(false); //垂直不显示
        String ua = webview.getSettings().getUserAgentString();
        // Adds " Rong/2.0" to the default user agent string.
        String userAgent = ua + " Rong/" + "2.0";
        webview.getSettings().setUserAgentString(userAgent);
        webview.getSettings().setSupportZoom(false);
        webview.loadUrl(url);
        // When the activity is recreated, the saved WebView state is restored after loadUrl and
        // the loading dialog is cancelled at once.
        if (savedInstanceState != null) {
            webview.restoreState(savedInstanceState);
            canDialog();
        }
        // Replaces the client set earlier in this method; its only addition is to cancel the
        // loading dialog when a page finishes.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                canDialog();
            }
        });
    }

    public class MyChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Holds at most one custom view; any further request is refused at once through its
            // callback.
            if (myView != null) {
                callback.onCustomViewHidden();
                return;
            }
            myView = view;
            myCallBack = callback;
        }
    }

    private void getInstance() {
        // The dialog is created only once, but the view, layout and show steps run on every call.
        if (mAlertDialog == null) {
            synchronized (AboutUs_Aty.class) {
                if (mAlertDialog == null) {
                    mAlertDialog = new AlertDialog.Builder(this).create();
                }
            }
        }
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mAlertDialog.setView(mView_dialog);
        mAlertDialog.show();
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        // The dialog is given half the screen width, for example 540 px on a 1080 px display, and
        // the layout is set after show so the dialog's window already exists.
        mAlertDialog.getWindow().setLayout(width / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAlertDialog.show();
    }

    public void showDialog() {
        getInstance();
    }

    @Override
    protected void onDestroy() {
        // Cancels the dialog before the activity goes away, so its window is not left attached.
        canDialog();
        super.onDestroy();
    }

    public void canDialog() {
        // Does nothing if the dialog was never created.
        if (mAlertDialog != null) {
            mAlertDialog.cancel();
        }
    }
}
