// Stand-in for the log of Baidu's navigation SDK (com.baidu.navisdk), which can't be had here:
// it writes to android.util.Log.
package com.baidu.navisdk.util.common;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
