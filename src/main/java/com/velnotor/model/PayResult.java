package com.velnotor.model;

import java.util.Map;

/**
 * 支付宝的同步支付结果, from the map PayTask.payV2 gives back: resultStatus ("9000" when paid) and
 * result (the trade's reply, a JSON text).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
