/*
 * Reads the title and url extras on creation and shows the page in a WebView. Both buttons share
 * one onClick, which turns the pressed button into 1 or 0 and hands it to MyQuit together with
 * this activity.
 */
package com.velnotor.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velnotor.R;

/**
 * 协议: shows the page at "url" under "title"; answers 1 when the driver agrees, 0 when he does not.
 */
public class AgreementDialog extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Both extras are needed; with no extras at all, the bundle is null and the next lines
        // throw.
        Bundle bundle = getIntent().getExtras();
        ((TextView) findViewById(R.id.agreement_title)).setText(bundle.getString("title"));
        ((WebView) findViewById(R.id.agreement_web)).loadUrl(bundle.getString("url"));
        findViewById(R.id.agreement_agree).setOnClickListener(this);
        findViewById(R.id.agreement_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any clicked view other than the agree button counts as disagreement and gives 0.
        new MyQuit(this, view.getId() == R.id.agreement_agree ? 1 : 0);
    }
}
