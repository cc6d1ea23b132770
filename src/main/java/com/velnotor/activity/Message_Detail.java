/*
 * Shows one message handed in by the screen that opened it. The title and content come from the
 * intent extras under the keys "title" and "content", which MyMessage_Aty supplies. A tap on the
 * title arrow goes to MyQuit, and the hardware back key works only while App.isBack is true.
 */
package com.velnotor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.util.MyQuit;

public class Message_Detail extends BaseActivity {


    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;
    @BindView(R.id.message_detail_text)
    TextView tv_content;
    Bundle mBundle;
    String content;

    @Override
    protected void initViews() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        // getExtras returns null when no extras were sent, so this screen depends on being opened
        // with the bundle.
        mBundle = getIntent().getExtras();
        tv_title.setText(mBundle.getString("title"));
        content = mBundle.getString("content");
        tv_content.setText(content);

    }

    @Override
    protected void getDatas() {

    }

    @OnClick(R.id.Title_left)
    void Client(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                new MyQuit(Message_Detail.this);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // MyMessage_Aty sets App.isBack to false. While it stays false the back key is ignored
        // here, and only the title arrow reacts.
        if (App.isBack) {
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message__detail;
    }

}
