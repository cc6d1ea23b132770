package com.velnotor.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the "object" of a backend reply into string maps, for WeChat pay and the order's track.
 */
public class JsonToNetWork {

    /**
     * The WeChat pay order in object (appid, mch_id, prepay_id, nonce_str, timestamp, sign2,
     * out_trade_no); empty when the reply has none.
     */
    public static Map<String, String> wxPay(String json) {
        try {
            return toMap(new JSONObject(json).getJSONObject("object"));
        } catch (JSONException e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    /**
     * The track's points, the list in object, each with driverLatitude and driverLongitude; empty
     * when the reply has none.
     */
    public static List<Map<String, String>> getDriverTrackf(String json) {
        List<Map<String, String>> list = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(json).getJSONArray("object");
            for (int i = 0; i < array.length(); i++) {
                list.add(toMap(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    static Map<String, String> toMap(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        return map;
    }
}
