/*
 * Stores values in a SharedPreferences file named after the package: boolean flags and Gson-built
 * JSON strings for LocationBean data. Every method first calls initShare, which reloads the static
 * preferences and editor from the given context, so no separate setup call is needed.
 */
package com.velnotor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnotor.bean.LocationBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ShareUtil {
	
	static SharedPreferences sharedPreferences;
	
	static SharedPreferences.Editor editor;

	public static void initShare(Context mActivity) {
		sharedPreferences = mActivity.getSharedPreferences(
				mActivity.getPackageName(), Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}

	public static void setStart(Context mActivity, String key, boolean is) {
		initShare(mActivity);
		editor.putBoolean(key, is);
		editor.commit();
	}

	public static boolean getStart(Context mActivity, String key) {
		initShare(mActivity);
		// Missing keys read as true.
		return sharedPreferences.getBoolean(key, true);
	}

	/** 保存本地存储的动点 */
	public static void saveLocalPoints(LocationBean.LocalBean Info, Context mActivity,
			String key) {
		initShare(mActivity);
		// Appends to what is already stored: the existing JSON is parsed, Info is added to its
		// local list and the whole bean is written back. An empty or absent value parses to null
		// and starts a new LocationBean.
		String localJson = getLocalPoints(mActivity, key);
		Gson gson = new Gson();
		LocationBean jsonBean = gson.fromJson(localJson, LocationBean.class);
		if (jsonBean == null) {
			jsonBean = new LocationBean();
		}
		List<LocationBean.LocalBean> local = jsonBean.getLocal();
		if (local == null) {
			local = new ArrayList<>();
		}

		if (Info == null) {
			// Passing null Info sets the key to an empty string rather than removing it.
			local.clear();
			localJson = "";
		} else {
			local.add(Info);
			jsonBean.setLocal(local);
			gson = new Gson();
			localJson = gson.toJson(jsonBean, LocationBean.class);

		}
		editor.putString(key, localJson);
		editor.commit();
	}

	public static String getLocalPoints(Context mActivity, String key) {
		initShare(mActivity);
		return sharedPreferences.getString(key, "");
	}

	/** 保存本地存储的计价信息 */
	public static void saveMeterInfo(LocationBean.MeterInfoBean Info, Context mActivity,
			String key) {
		initShare(mActivity);
		String localJson = "";
		// Unlike saveLocalPoints, each call overwrites the key; null writes an empty string.
		if (Info != null) {
			Gson gson = new Gson();
			localJson = gson.toJson(Info, LocationBean.MeterInfoBean.class);
		}
		editor.putString(key, localJson);
		editor.commit();
	}

	public static String getMeterInfo(Context mActivity, String key) {
		initShare(mActivity);
		return sharedPreferences.getString(key, "");
	}
}
