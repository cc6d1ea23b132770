/*
 * Shows the revenue layout with no view setup or data loading, and ignores the back key unless the
 * shared App.isBack flag is set.
 */
package com.velnotor.activity;

import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;

public class Revenue_Aty extends BaseActivity {
    @Override
    public void onBackPressed() {
        if (App.isBack){
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_revenue;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void getDatas() {

    }
}
