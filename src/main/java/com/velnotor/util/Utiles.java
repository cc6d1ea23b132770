/*
 * Static helpers shared across the app. Most come in pairs that save and read one value through
 * SharedPreferences, each pair tied to a named file (clientid, loginInfo, persion, driverId,
 * gather) and writing with commit. When a key is absent, reads return an empty string, false or 0.
 * The rest cover coordinate geometry (point in polygon, great-circle distance, a 200 threshold via
 * DistanceUtil), the soft keyboard, GPS status, screen size, drawing a view into a Bitmap and
 * toggling a button's look. The class has no fields, so nothing is kept between calls.
 */
package com.velnotor.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.velnotor.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utiles {
	// 保存clientId
	public static void SaveClientId(Context mactivity, String clientid) {
		SharedPreferences sharedPreferences = mactivity.getSharedPreferences("clientid", mactivity.MODE_PRIVATE);
		// commit writes synchronously before returning.
		sharedPreferences.edit().putString("clientid", clientid).commit();
	}

	// 获取clientid
	public static String GetClientId(Context mactivity) {
		SharedPreferences sharedPreferences = mactivity.getSharedPreferences("clientid", mactivity.MODE_PRIVATE);
		return sharedPreferences.getString("clientid", "");
	}
	
	//保存登录信息
	public static void saveLogin(Context mactivity,boolean isLogin){
		SharedPreferences sharedPreferences = mactivity.getSharedPreferences("loginInfo",
				mactivity.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		// Logging out empties the whole loginInfo file before storing false, so any other keys
		// kept there are dropped too.
		if(!isLogin){edit.clear();}
		edit.putBoolean("login", isLogin);
		edit.commit();
	}
	
	//获取登录状态
	public static boolean getlogin(Context mactivity){
		SharedPreferences sharedPreferences = mactivity.getSharedPreferences("loginInfo",
				mactivity.MODE_PRIVATE);
		return sharedPreferences.getBoolean("login",false);
	}

	// 保存账号
	public static void saveAccount(Context mactivity, String account) {
		SharedPreferences sharedPreferences = mactivity.getSharedPreferences("persion",
				mactivity.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString("contact", account);
		edit.commit();
	}

	// 获取账号信息
	public static String getAccount(Context mactivity) {
		SharedPreferences sharedPreferences = mactivity.getSharedPreferences("persion",
				mactivity.MODE_PRIVATE);
		return sharedPreferences.getString("contact", "");
	}

	// 保存当前用户的id
	public static void saveID(Context mactivity, long id) {
		SharedPreferences sharedPreferences = mactivity.getSharedPreferences("driverId",
				mactivity.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putLong("id", id);
		edit.commit();
	}

	// 获取当前用户的id
	public static long getID(Context mactivity) {
		SharedPreferences sharedPreferences = mactivity.getSharedPreferences("driverId",
				mactivity.MODE_PRIVATE);
		// Returns 0 when no id has been saved.
		return sharedPreferences.getLong("id", 0);
	}
	
	//开启页面所有的输入法都关闭
	public static void goneInputMethod(Activity mActivity) {
		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);	
		// 隐藏键盘
		if(mActivity.getCurrentFocus() != null && mActivity.getCurrentFocus().getWindowToken() != null){
			imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	// 判断一个点是否在多边形内
	public static boolean isPolygonContainsPoint(List<LatLng> polygon,LatLng mLatLng) {
		//交点个数
		int intersectCount = 0;
		// Null or empty input counts as outside.
		if(polygon == null || polygon.size() == 0 || mLatLng == null){
			return false;
		}else{
			// A point equal to any vertex counts as inside.
			for (int i = 0; i < polygon.size(); i++) {
				if (mLatLng.longitude == polygon.get(i).longitude && mLatLng.latitude == polygon.get(i).latitude ) {
					return true;
				}
			}
			int num = polygon.size();
			// Ray casting: for each edge, including the closing edge from the last vertex back to
			// the first via (i + 1) % num, find where the edge meets the point's latitude and
			// count the crossings at a smaller longitude. An odd count means inside.
			for (int i = 0; i < num; i++) {
				LatLng p1 = polygon.get(i);
				LatLng p2 = polygon.get((i + 1) % num);
				// 前提 P1（lat1,long1) P2( lat2,long2 ) P（lat,long）
				if (p1.latitude != p2.latitude) {
					// Only edges whose ends differ in latitude get here; flat edges are skipped,
					// which also keeps the division below from dividing by zero.
					if (mLatLng.latitude < Math.min(p1.latitude, p2.latitude)) {
						continue;
					}
					if (mLatLng.latitude > Math.max(p1.latitude, p2.latitude)) {
						continue;
					} else {
						// Linear interpolation: with p1 at (lat 0, long 0), p2 at (lat 2, long 4)
						// and the point at latitude 1, tempLong is 0 + 1 * 4 / 2 = 2.
						double tempLong = p1.longitude + (mLatLng.latitude - p1.latitude) * (p2.longitude - p1.longitude) / (p2.latitude - p1.latitude);
						// 点在多边形边上
						if (tempLong == mLatLng.longitude) {
							return true;
						} else if (tempLong < mLatLng.longitude) {
							intersectCount++;
						}
					}
				}
			}
			if(intersectCount % 2 == 0){
				return false;
			}else{
				return true;
			}
		}
	}
	
	/** 两个经纬度之间的距离 */
	public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
		// Haversine formula on a sphere: a and b are the latitude and longitude differences in
		// radians and s the central angle, scaled to meters by the radius below.
		double radLat1 = Math.toRadians(lat1);		
		double radLat2 = Math.toRadians(lat2);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng1) - Math.toRadians(lng2);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));
		s = s * 6378137.0;// 取WGS84标准参考椭球中的地球长半径(单位:m)
		// Rounds to four decimal places, e.g. 12.345678 becomes 12.3457.
		s = Math.round(s * 10000) / 10000.0;
		return s;
	}
	
	//GPS定位
	public static boolean isGpsOPen(Context mactivity) {
		LocationManager locationManager = (LocationManager) mactivity
				.getSystemService(Context.LOCATION_SERVICE);
		// Reports only whether the GPS provider is enabled in settings, not whether a fix is
		// available.
		boolean isOpen = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		return isOpen;
	}
	
	public static String Interval(long start, long end) {
		// (end - start) / 1000 is integer division on longs, so n already holds whole seconds;
		// 2500 ms gives 2, formatted as "2.00" and split to "2".
		double n = (end - start) / 1000;
		String mDecimal = new DecimalFormat("0.00").format(n);
		String result = mDecimal.split("\\.")[0];
		Log.d("Driving_start", "result:===== "+result);
		return result;
	}
	
	public static Bitmap getViewBitmap(View view) {
		// Measures with UNSPECIFIED specs so the view takes its own preferred size, lays it out at
		// that size and copies the drawing cache into a new Bitmap.
		view.setDrawingCacheEnabled(true);
		// 获取控件的高宽
		int width = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int height = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		view.measure(width, height);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
	}
	
	public static boolean distance(Context context,double lat,double lng,double latNow,double lngNow){
		//计算钉钉点与当前点的距离
		LatLng p1 = new LatLng(lat, lng);
		LatLng p2 = new LatLng(latNow, lngNow);
		double distance = DistanceUtil.getDistance(p1, p2);
		// True when the two points are more than 200 apart as measured by DistanceUtil, which the
		// Baidu map SDK reports in meters.
		return distance > 200;
	}
	
	/**
	 * pattern uses DecimalFormat syntax, e.g. "0.00" turns 3.14159f into "3.14".
	 */
	public static String Decimal(float f, String pattern) {
		DecimalFormat decimalFormat = new DecimalFormat(pattern);
		String p = decimalFormat.format(f);
		return p;
	}
	
	/**
	 * Returns true when any value appears twice across both arrays combined, whether within one
	 * array or shared by both: each value goes into a map as a string key and duplicates collapse.
	 * Example: {1,2} and {2,3} give 3 keys for 4 values, so the result is true.
	 */
	public static boolean repeat(int arr1[],int arr2[]){
		Map<String,String> map=new HashMap<String,String>();
        for(int i=0;i<arr1.length;i++){
            map.put(arr1[i]+"","0");
        } 
        for(int i=0;i<arr2.length;i++){
            map.put(arr2[i]+"","0");
        } 
        if(arr1.length+arr2.length!=map.size()){
            return true;
        }else{
            return false;
        }
	}
	
	/**
	 * Shares the driverId file with saveID, so the key "id" here would overwrite the stored long
	 * id.
	 */
	public static void saveShare(Context mctivity, String key, String value) {
		SharedPreferences sharedPreferences = mctivity.getSharedPreferences("driverId", mctivity.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString(key, value);
		edit.commit();
	}
	public static String getShare(Context mctivity, String key) {
		SharedPreferences sharedPreferences = mctivity.getSharedPreferences("driverId", mctivity.MODE_PRIVATE);
		return sharedPreferences.getString(key, "");
	}

	
	/**
	 * 获取屏幕的属性
	 * 
	 * @param context
	 * @return  屏幕宽度
	 */
	public static int getAndroiodScreenProperty(Context context) {
		// Logs the pixel size, density and dp size under the h_bl tag, then returns only the width
		// in pixels; getAndroiodScreenHeight repeats the same steps and returns the height.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		Display display = wm.getDefaultDisplay();
		display.getMetrics(dm);
		int screenWidth = dm.widthPixels;       // 屏幕宽度（像素）
		int screenHeight = dm.heightPixels;     // 屏幕高度（像素）
		float density = dm.density;             // 屏幕密度（0.75 / 1.0 / 1.5）
		int densityDpi = dm.densityDpi;         // 屏幕密度dpi（120 / 160 / 240）

		// 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
		int screenWidthDip = (int) (screenWidth / density);     // 屏幕宽度(dp)
		// Both dp values are pixels / density, e.g. 1080 px at density 3.0 gives 360 dp.
		int screenHeightDip = (int) (screenHeight / density);   // 屏幕高度(dp)
		Log.d("h_bl", "屏幕宽度（像素）：" + screenWidth);
		Log.d("h_bl", "屏幕高度（像素）：" + screenHeight);
		Log.d("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
		Log.d("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
		Log.d("h_bl", "屏幕宽度（dp）：" + screenWidthDip);
		Log.d("h_bl", "屏幕高度（dp）：" + screenHeightDip);
		
		return screenWidth;
	}

	public static int getAndroiodScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		Display display = wm.getDefaultDisplay();
		display.getMetrics(dm);
		int screenWidth = dm.widthPixels;       // 屏幕宽度（像素）
		int screenHeight = dm.heightPixels;     // 屏幕高度（像素）
		float density = dm.density;             // 屏幕密度（0.75 / 1.0 / 1.5）
		int densityDpi = dm.densityDpi;         // 屏幕密度dpi（120 / 160 / 240）

		// 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
		int screenWidthDip = (int) (screenWidth / density);     // 屏幕宽度(dp)
		int screenHeightDip = (int) (screenHeight / density);   // 屏幕高度(dp)
		Log.d("h_bl", "屏幕宽度（像素）：" + screenWidth);
		Log.d("h_bl", "屏幕高度（像素）：" + screenHeight);
		Log.d("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
		Log.d("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
		Log.d("h_bl", "屏幕宽度（dp）：" + screenWidthDip);
		Log.d("h_bl", "屏幕高度（dp）：" + screenHeightDip);
		
		return screenHeight;
	}
	/**
	 * Values go to the gather file, separate from saveShare's driverId file, so the same key can
	 * hold different values in each.
	 */
	public static void saveString(Context mactivity, String key, String value) {
		SharedPreferences sharedPreferences = mactivity.getSharedPreferences("gather", mactivity.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString(key, value);
		edit.commit();
	}

	// 获取用户配置信息
	public static String getString(Context mactivity, String key) {
		SharedPreferences sharedPreferences = mactivity.getSharedPreferences("gather", mactivity.MODE_PRIVATE);
		return sharedPreferences.getString(key, "");
	}
	
	/**
	 * isAdd false disables the view, makes it unfocusable and shows the gray background; true
	 * restores all three.
	 */
	public static void changed(TextView tv, boolean isAdd){
		Log.i("TAG", "changed: 创建订单");
		if(!isAdd){
			tv.setFocusable(false);
			tv.setEnabled(false);
			tv.setBackgroundResource(R.drawable.shape_btn_submit_gray);
		}else{
			tv.setEnabled(true);
			tv.setFocusable(true);
			tv.setBackgroundResource(R.drawable.shape_btn_submit);
		}
	}

	/**
	 * FLAG_KEEP_SCREEN_ON holds only while this activity's window is visible; pass false to
	 * release it.
	 */
	public static void keepScreenLongLight(Activity activity, boolean isOpenLight) {
		Window window = activity.getWindow();
		if (isOpenLight) {
			window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
}
