/*
 * Sets up the open-membership screen. It applies its layout, makes the back icon and title visible
 * with a fixed title, and passes back-icon taps to MyQuit. It loads no data, and the system back
 * key does anything only while App.isBack is true.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.util.MyQuit;

public class OpenMember extends BaseActivity {
    @BindView(R.id.Title_left) ImageView ic_back;
    @BindView(R.id.Title_title) TextView tv_title;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void getDatas() {

    }


    private void init() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        // The title text is fixed here instead of coming from the intent.
        tv_title.setText("开通会员");
    }


    @OnClick({R.id.Title_left})
    void Client(View v) {
        switch (v.getId()) {
            case R.id.Title_left: new MyQuit(this);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // While App.isBack is false the back key press is swallowed.
        if(App.isBack) super.onBackPressed();
    }
}
