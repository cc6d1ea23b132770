/*
 * Holds network and device identifiers as strings, with plain getters and setters. No-arg
 * instances start with empty strings.
 */
package com.velnotor.model;

import android.net.wifi.WifiManager;

public class Model_app {

    private WifiManager wifi;
    /**
     * The empty-string defaults make getters on a no-arg instance return "" rather than null. The
     * four-argument constructor overwrites them with whatever is passed, null included.
     */
    private String wifimac = "";
    private String android_id = "";
    private String wifi_ip = "";

    public Model_app() {
    }

    /**
     * The WifiManager is only stored. No method here reads it.
     */
    public Model_app(WifiManager wifi, String wifimac, String android_id, String wifi_ip) {
        this.wifi = wifi;
        this.wifimac = wifimac;
        this.android_id = android_id;
        this.wifi_ip = wifi_ip;
    }

    public String getWifimac() {
        return wifimac;
    }

    public void setWifimac(String wifimac) {
        this.wifimac = wifimac;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getWifi_ip() {
        return wifi_ip;
    }

    public void setWifi_ip(String wifi_ip) {
        this.wifi_ip = wifi_ip;
    }
}
