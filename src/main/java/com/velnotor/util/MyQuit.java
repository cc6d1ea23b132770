/*
 * Closes an activity with the closing transition. It can first set a result code, or a code plus
 * an Intent carrying the given extras, which is how ModelDistance returns its edited values.
 */
package com.velnotor.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velnotor.R;

public class MyQuit{
	public MyQuit(Activity mActivity){
		mActivity.finish();
		mActivity.overridePendingTransition(R.anim.animation_closeenter, R.anim.animation_closeexit);
	}
	public MyQuit(Activity mActivity,int ResultCode){
		mActivity.setResult(ResultCode);
		mActivity.finish();
		mActivity.overridePendingTransition(R.anim.animation_closeenter, R.anim.animation_closeexit);
	}
	public MyQuit(Activity mActivity,int ResultCode,Bundle extras){
		Intent mIntent = new Intent();
		mIntent.putExtras(extras);
		// setResult must come before finish for the result to reach the caller.
		mActivity.setResult(ResultCode, mIntent);
		mActivity.finish();
		mActivity.overridePendingTransition(R.anim.animation_closeenter, R.anim.animation_closeexit);
	}
}
