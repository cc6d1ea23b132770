/*
 * Shows a screen whose title is set in initViews and which loads no data. Its only way out is the
 * title-bar back button, which calls MyQuit; the system back key is ignored unless App.isBack is
 * set. getContentLayoutId supplies the layout.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.util.MyQuit;

public class EditInfo_Aty extends BaseActivity {
    @BindView(R.id.Title_title)
    TextView tv_title;
    @Override
    protected void initViews() {
        tv_title.setText("编辑资料");
    }

    @Override
    protected void getDatas() {}

    @OnClick({R.id.Title_left})
    void click(View view) {
        switch (view.getId()) {
            case R.id.Title_left:
                new MyQuit(this);
                break;
            default:
                break;
        }
    }
    @Override
    public void onBackPressed() {
        if(App.isBack){
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_editinfo;
    }
}
