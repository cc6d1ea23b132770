// Stand-in for Baidu's search SDK geocoder: a point's surroundings are the known places within
// RADIUS of it, nearest first, reported on the main thread as the SDK does.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    static final double RADIUS = 3000;
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        List<PoiInfo> near = new ArrayList<>();
        for (PoiInfo place : Places.all()) {
            if (DistanceUtil.getDistance(place.location, option.location) <= RADIUS) near.add(place);
        }
        near.sort(Comparator.comparingDouble(place -> DistanceUtil.getDistance(place.location, option.location)));
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.poiList = near;
        if (near.isEmpty()) result.error = ReverseGeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetReverseGeoCodeResult(result));
        return true;
    }

    public void destroy() {
    }
}
