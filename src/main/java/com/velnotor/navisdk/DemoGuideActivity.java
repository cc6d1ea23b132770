package com.velnotor.navisdk;

import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.velnotor.R;
import com.velnotor.base.BaseActivity;

/**
 * 导航: guidance along the route just planned, from the start node that CurrentOrder and Meter_Aty
 * hand it.
 */
public class DemoGuideActivity extends BaseActivity {
    static final String ROUTE_PLAN_NODE = "routePlanNode";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getSerializableExtra(ROUTE_PLAN_NODE);
        ((TextView) findViewById(R.id.guide_start)).setText("导航中，起点：" + node.getName());
    }

    @Override
    protected void getDatas() {
    }
}
