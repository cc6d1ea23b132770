// Stand-in for Alipay's PayTask, a billing service that can't be had here. payV2 answers unpaid
// (a resultStatus other than "9000"). A test alone may set `paid`; then the order is answered as
// paid: "9000", and in "result" the order's fields (out_trade_no, total_amount) under
// alipay_trade_app_pay_response, as the app reads them.
package com.alipay.sdk.app;

import android.app.Activity;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayTask {
    /** Whether payments go through: false unless a test sets it. */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    /** Pays an order string of form fields (out_trade_no=...&total_amount=...). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            return result;
        }
        try {
            JSONObject response = new JSONObject();
            for (String pair : orderInfo.split("&")) {
                String[] field = pair.split("=", 2);
                response.put(field[0], URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
            result.put("resultStatus", "9000");
            result.put("result", new JSONObject().put("alipay_trade_app_pay_response", response).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return result;
    }
}
