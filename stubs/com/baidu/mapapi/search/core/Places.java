// Part of the stand-in for Baidu's search SDK: the places it knows, from places.json.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Places {
    public static List<PoiInfo> all() {
        try (InputStream in = Places.class.getResourceAsStream("/com/baidu/mapapi/search/places.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<PoiInfo> places = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject place = array.getJSONObject(i);
                PoiInfo info = new PoiInfo();
                info.name = place.getString("name");
                info.address = place.getString("address");
                info.city = place.getString("city");
                info.location = new LatLng(place.getDouble("latitude"), place.getDouble("longitude"));
                places.add(info);
            }
            return places;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
