/*
 * Logs the result of a map SDK key check delivered as a broadcast. It picks the message by
 * matching the intent action string exactly, and actions that match none of the three are only
 * logged at debug level.
 */
package com.velnotor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnotor.util.Logger;

/**
 * 用于接收Key验证结果的广播接受者 receiver，根据返回值记录网络错误、key
 * 错误、key 验证成功等
 */
public class BMapSDKReceiver extends BroadcastReceiver {
	private static final String TAG = "BMapSDKReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Logger.d(TAG,"action: "+action);
		if (action.equals("permission check error")) {
			// The error code reads as 0 when the extra is absent.
			Logger.i(TAG, "key 验证出错! 错误码 :" + intent.getIntExtra("error_code", 0)
					+ " ; 请在 AndroidManifest.xml 文件中检查 key 设置");
		} else if (action.equals("permission check ok")) {
			Logger.i(TAG, "key 验证成功! 功能可以正常使用");
		} else if (action.equals("network error")) {
			Logger.i(TAG, "网络出错");
		}
	}
}
