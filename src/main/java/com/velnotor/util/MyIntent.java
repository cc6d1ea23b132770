/*
 * Starts another activity by class and plays the opening transition. The constructor chosen
 * decides the launch: plain, with a Bundle of extras, for a result with a request code, or both.
 * Each constructor does all its work at once, so the new instance is not needed afterwards.
 */
package com.velnotor.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velnotor.R;

public class MyIntent {

	Intent mIntent = new Intent();
	//路由1
	public MyIntent(Activity mActivity,Class ClazzName){
		mIntent.setClass(mActivity, ClazzName);
		mActivity.startActivity(mIntent);
		// overridePendingTransition is called right after starting so that the opening animation
		// replaces the default one for this launch.
		mActivity.overridePendingTransition(R.anim.animation_openenter, R.anim.animation_openexit);
	}
	//路由2   带传值
	public MyIntent(Activity mActivity,Class ClazzName,Bundle mBundle){
		mIntent.setClass(mActivity, ClazzName);
		mIntent.putExtras(mBundle);
		mActivity.startActivity(mIntent);
		mActivity.overridePendingTransition(R.anim.animation_openenter, R.anim.animation_openexit);
	}
	//路由3            带返回值
	public MyIntent(Activity mActivity,Class ClazzName,int RequestCode){
		mIntent.setClass(mActivity, ClazzName);
		mActivity.startActivityForResult(mIntent, RequestCode);
		mActivity.overridePendingTransition(R.anim.animation_openenter, R.anim.animation_openexit);
	}
	//路由 4   带传值   带返回值
	public MyIntent(Activity mActivity,Class ClazzName,Bundle mBundle,int RequestCode){
		mIntent.setClass(mActivity, ClazzName);
		mIntent.putExtras(mBundle);
		mActivity.startActivityForResult(mIntent, RequestCode);
		mActivity.overridePendingTransition(R.anim.animation_openenter, R.anim.animation_openexit);
	}

}
