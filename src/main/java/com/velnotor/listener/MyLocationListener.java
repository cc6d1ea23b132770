/*
 * Receives fixes from the location SDK and sends each one out as an app-local broadcast. The
 * fields keep the last accepted fix and carry it across callbacks. A callback whose type is not
 * accepted still sends a broadcast, using those earlier values. Model_Location is built on the
 * first accepted fix and then updated in place.
 */
package com.velnotor.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.velnotor.model.Model_Location;

/**
 * 监听函数，有新位置的时候，通过广播发送出去
 */
public class MyLocationListener implements BDLocationListener {
    /**
     * Used to get this app's package name and to send the broadcast.
     */
    Context mContext;
    Model_Location mModelLocation;
    /**
     * Last accepted values. Before any fix is accepted they are 0.0, 0.0, 0 and "", and a
     * broadcast then carries those values.
     */
    double latitude = 0.0;
    double logitude = 0.0;
    float radius; //半径
    String cityName = "";
    /**
     * True only until the first accepted fix. It decides whether Model_Location is constructed or
     * updated.
     */
    boolean isFirst = true;

    public MyLocationListener(Context context) {
        mContext = context;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null location sends no broadcast at all.
        if (location == null) {
            return;
        }
        int locType = location.getLocType();
        // Only these four types change the fields. Any other type, such as a failed fix, leaves
        // the earlier values, which the broadcast below sends again.
        if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeCacheLocation || locType == BDLocation.TypeOffLineLocation) {
            latitude = location.getLatitude();
            logitude = location.getLongitude();
            radius = location.getRadius();
            cityName = location.getCity();
            if (isFirst) {
                isFirst = false;
                mModelLocation = new Model_Location(latitude, logitude, radius);
            } else {
                // This runs only after the first branch has built mModelLocation, because isFirst
                // is flipped in the same step.
                mModelLocation.setLatitude(latitude);
                mModelLocation.setLogitude(logitude);
                mModelLocation.setRadius(radius);
            }
        }
        // This broadcast is sent on every non-null callback, to this app's receivers only. Receivers
        // must read the keys exactly as spelled here, including "logitude".
        Intent intent = new Intent();
        intent.setAction("RECEIVER_LOCATION_UPDATE");
        intent.setPackage(mContext.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("logitude", logitude);
        bundle.putFloat("radius", radius);
        bundle.putString("cityName", cityName);
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
    }
}
