// Part of the backend stand-in: the driver's account. The driver's row keeps driverBalance and
// integral (points); "integrals" the points' list (driverId, time, typeName, integral);
// "recharges" each recharge started (driverId, rechargebillNum, rechargeMoney, rechargeWay, paid);
// "balanceChanges" what moved the balance (driverId, changeType, changeTime, changeMoney).
// A recharge is credited when the app reports it paid (result 1), once.
package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class Accounts {
    private static final int PAGE = 10;
    private static final int ALIPAY = 1;
    private static final int WECHAT = 2;

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("/driversMobileController/loadIntegral.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("id"));
            if (driver == null) {
                return Backend.fail("司机不存在");
            }
            return Backend.ok(new JSONObject()
                    .put("driverBalance", driver.optDouble("driverBalance", 0))
                    .put("integral", driver.optInt("integral"))
                    .put("list", newestFirst(store.where("integrals", "driverId", driver.getLong("id")), 0, Integer.MAX_VALUE)));
        });
        backend.on("/driversMobileController/startRechargeByDrivers.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("id"));
            double money = call.doubleParam("rechargeMoney");
            int way = (int) call.longParam("rechargeWay");
            if (driver == null || money <= 0 || (way != ALIPAY && way != WECHAT)) {
                return Backend.fail("参数错误");
            }
            JSONObject recharge = store.insert("recharges", new JSONObject().put("driverId", driver.getLong("id"))
                    .put("rechargeMoney", money).put("rechargeWay", way).put("paid", false));
            String billNum = "CZ" + recharge.getLong("id");
            recharge.put("rechargebillNum", billNum);
            return payOrder(way, billNum, money, "余额充值");
        });
        backend.on("/driversMobileController/finishRechargeByDrivers.do", call -> {
            if (!"1".equals(call.param("result"))) {
                return Backend.ok("");
            }
            List<JSONObject> recharges = store.where("recharges", "rechargebillNum", call.param("rechargebillNum"));
            if (recharges.isEmpty() || recharges.get(0).getBoolean("paid")) {
                return Backend.fail("充值单不存在");
            }
            JSONObject recharge = recharges.get(0).put("paid", true);
            JSONObject driver = store.find("drivers", recharge.getLong("driverId"));
            double money = recharge.getDouble("rechargeMoney");
            driver.put("driverBalance", driver.optDouble("driverBalance", 0) + money);
            store.insert("balanceChanges", new JSONObject().put("driverId", driver.getLong("id")).put("changeType", "余额充值")
                    .put("changeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).put("changeMoney", money));
            return Backend.ok("");
        });
        backend.on("/driversMobileController/loadRechargeRecord.do", call -> {
            int page = (int) call.longParam("page");
            return Backend.ok(newestFirst(store.where("balanceChanges", "driverId", call.longParam("id")), page * PAGE, PAGE));
        });
    }

    /** What the app pays with: Alipay's order string (sign), or WeChat's pay order. */
    static JSONObject payOrder(int way, String billNum, double money, String subject) throws Exception {
        if (way == ALIPAY) {
            // The order string here has no app_id, biz_content or signature field, which an Alipay
            // app-payment order string carries.
            return Backend.ok(new JSONObject().put("sign", "out_trade_no=" + billNum + "&total_amount=" + money
                    + "&subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8)));
        }
        // sign2 here is the hex of the bill number's hashCode; a real WeChat Pay order is signed
        // over its fields with the merchant's key.
        return Backend.ok(new JSONObject().put("appid", "velnotor").put("mch_id", "velnotor")
                .put("prepay_id", "wx" + billNum).put("nonce_str", UUID.randomUUID().toString().replace("-", ""))
                .put("timestamp", System.currentTimeMillis() / 1000).put("sign2", Integer.toHexString(billNum.hashCode()))
                .put("out_trade_no", billNum));
    }

    /** Rows from..from+count of the list, the last added first. */
    private static JSONArray newestFirst(List<JSONObject> rows, int from, int count) {
        JSONArray page = new JSONArray();
        for (int i = rows.size() - 1 - from; i >= 0 && page.length() < count; i--) {
            page.put(rows.get(i));
        }
        return page;
    }
}
