package com.velnotor.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnotor.R;
import com.velnotor.base.BaseActivity;
import com.velnotor.util.MyQuit;

/**
 * Shows the web page at the Bundle's "url" under its "title" (about us, the privacy agreement, the
 * feature guide, ...); the title's back button leaves.
 */
public class AboutUs_Aty extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        ImageView ic_back = findViewById(R.id.Title_left);
        TextView tv_title = findViewById(R.id.Title_title);
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(bundle.getString("title"));
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MyQuit(AboutUs_Aty.this);
            }
        });
        WebView webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // Links open in this page, not in a browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(bundle.getString("url"));
    }

    @Override
    protected void getDatas() {

    }
}
