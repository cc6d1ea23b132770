// Stand-in for Baidu's navigation SDK route planner.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    /** Plans a route through the nodes and reports to the handler: 1000 started, then 1002 and 8000 (ready for guidance), or 1003 failed. */
    void routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler);
}
