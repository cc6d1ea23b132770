/*
 * Reads the active network from ConnectivityManager and sorts it into one of three integers.
 */
package com.velnotor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network.
 */
public class NetUtil {

    /** -1 with no connection, 1 on Wi-Fi, 0 on another network. */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network and one that exists but is not connected both give -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Only the Wi-Fi type gives 1; mobile, Ethernet or any other connected type gives 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
