package com.velnotor.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the handshake's reply for OrderService.
 */
public class JsonBean {

    /**
     * The dispatched order in object (id, customerName, customerGender, customerPhone,
     * driversPicPath, startPosition, temporaryMileage, seconds, IsCheckSel, dispBranch); empty
     * when the reply has none.
     */
    public static Map<String, String> handshakeDrivers(String json) {
        try {
            return JsonToNetWork.toMap(new JSONObject(json).getJSONObject("object"));
        } catch (JSONException e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }
}
