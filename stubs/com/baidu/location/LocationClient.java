// Stand-in for Baidu's location client. The device's position can't be had here: a run or a test
// hands fixes to deliver(), and every started client passes each one to its listeners. A client
// that starts gets the latest fix at once, as the real client reports soon after it starts.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final List<LocationClient> started = new ArrayList<>();
    private static BDLocation latest;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started.contains(this);
    }

    public void start() {
        if (isStarted()) {
            return;
        }
        started.add(this);
        if (latest != null) {
            notifyListeners(latest);
        }
    }

    public void stop() {
        started.remove(this);
    }

    /** Hands a fix to every started client, as the device would. */
    public static void deliver(BDLocation fix) {
        latest = fix;
        for (LocationClient client : new ArrayList<>(started)) {
            client.notifyListeners(fix);
        }
    }

    private void notifyListeners(BDLocation fix) {
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
        }
    }

    /** Converts a fix between coordinate systems; "bd09ll2gcj" turns BD-09 into GCJ-02. */
    public static BDLocation getBDLocationInCoorType(BDLocation source, String type) {
        BDLocation result = new BDLocation();
        result.setLocType(source.getLocType());
        result.setRadius(source.getRadius());
        result.setDirection(source.getDirection());
        result.setCity(source.getCity());
        double lat = source.getLatitude();
        double lng = source.getLongitude();
        if ("bd09ll2gcj".equals(type)) {
            double x = lng - 0.0065;
            double y = lat - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
            lng = z * Math.cos(theta);
            lat = z * Math.sin(theta);
        }
        result.setLatitude(lat);
        result.setLongitude(lng);
        return result;
    }
}
