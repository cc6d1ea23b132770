/*
 * Static screen that only shows the back icon and a fixed title over its layout. It loads no data,
 * so getDatas is empty.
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

// 账单明细  中的会员计费须知

public class Accounting_notice extends BaseActivity {


    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;

    //按钮点击监听
    @OnClick({R.id.Title_left})
    void Client(View view) {
        // Only Title_left is registered for Client, so the switch has a single case.
        switch (view.getId()) {
            case R.id.Title_left:
                new MyQuit(Accounting_notice.this);
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_accounting_notice;
    }

    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void getDatas() {

    }

    private void init(){

        //相当于一个开关
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setText("会员计费须知");
        tv_title.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBackPressed() {
        // System back closes the screen only when App.isBack is true; the title icon goes through
        // MyQuit instead.
        if(App.isBack){
            super.onBackPressed();
        }
    }
}
