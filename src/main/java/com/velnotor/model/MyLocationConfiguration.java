package com.velnotor.model;

import android.content.Context;
import android.content.IntentFilter;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.velnotor.listener.MyLocationListener;
import com.velnotor.receiver.BMapSDKReceiver;

public class MyLocationConfiguration {

    private LocationClient mLocationClient;
    private BDLocationListener mLocationListener;
    static MyLocationConfiguration mMyLocationConfiguration;
    BMapSDKReceiver mMapSDKReceiver;

    public MyLocationConfiguration getInstance() {
        if (mMyLocationConfiguration == null) {
            synchronized (MyLocationConfiguration.class) {
                if (mMyLocationConfiguration == null) {
                    mMyLocationConfiguration = new MyLocationConfiguration();
                }
            }
        }
        return mMyLocationConfiguration;
    }

    public void init(Context context) {
        //在使用SDK各组件之前初始化context信息
        SDKInitializer.initialize(context);
        // The receiver is created only here. init must therefore run before registerSDK or
        // unregistSDK, otherwise they pass a null receiver.
        mMapSDKReceiver = new BMapSDKReceiver();
    }

    /**
     * Each call builds a new client and listener. The client is started only if it is not already
     * running. It asks for a fix every 3000 ms in bd09ll coordinates, with GPS and address lookup
     * on. The client is returned, so the caller can stop and restart it.
     */
    public LocationClient initConfigration(Context context) {
        //声明LocationClient类
        mLocationClient = new LocationClient(context);
        mLocationListener = new MyLocationListener(context);
        //注册监听函数
        mLocationClient.registerLocationListener(mLocationListener);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");
//设置返回的定位结果坐标系
        option.setScanSpan(3000);
//设置发起定位请求的间隔，单位ms

        option.setOpenGps(true);
//设置是否使用gps

        option.setLocationNotify(true);
//设置是否当gps有效时输出GPS结果

        option.setIsNeedAddress(true);
//设置是否需要地址信息


        mLocationClient.setLocOption(option);
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        return mLocationClient;
    }

    public void registerSDK(Context context) {
        //注册广播
        IntentFilter iFilter = new IntentFilter();
        // These action strings must match the sender's actions exactly, or the receiver never
        // fires.
        iFilter.addAction("permission check ok");
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        context.registerReceiver(mMapSDKReceiver, iFilter);
    }

    /**
     * Unregistering a receiver that was never registered makes Android throw, so call this only
     * after registerSDK.
     */
    public void unregistSDK(Context context) {
        context.unregisterReceiver(mMapSDKReceiver);
    }


}
