// Part of the backend stand-in: what a driver buys. The offers (prices, point costs, the insurer,
// the work clothes) come from offers.json. The driver's row keeps integral (points), driverBalance,
// numberDays (membership days left, -1 for good) and insurance (insured days left); isVerify and
// driverIsCard (1 when verified) are his profile's. "purchases" keeps each membership or insurance
// bought (driverId, buyTarget, money, rechargebillNum, paid), "clothes" each work clothes order
// (driverId, size, address, detailAddress, money, rechargebillNum, paid). What is paid with Alipay
// or WeChat counts once the app reports it paid (result 1).
package backend;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Shop {
    private static final int ALIPAY = 1;
    private static final int WECHAT = 2;
    private static final int BALANCE = 3;
    private static final int FOREVER = -1;
    /** buyTarget: 1, 2, 3, 4 membership for 1, 3, 6 months or for good; 6, 7, 8, 9 insurance for 1, 3, 6 months or a year. */
    private static final Map<Integer, String> PRICES = Map.of(1, "oneMonthMoney", 2, "threeMonthMoney", 3, "sixMonthMoney",
            4, "foreverMoney", 6, "oneInsuranceMoney", 7, "threeInsuranceMoney", 8, "sixInsuranceMoney", 9, "yearInsuranceMoney");
    private static final Map<Integer, Integer> DAYS = Map.of(1, 30, 2, 90, 3, 180, 4, FOREVER, 6, 30, 7, 90, 8, 180, 9, 365);
    /** Points exchange Type: 4, 5, 6 a membership of 1, 3, 6 months. */
    private static final Map<Integer, String> COSTS = Map.of(4, "oneIntegralAndMember", 5, "twoIntegralAndMember", 6, "threeIntegralAndMember");

    static void register(Backend backend) throws Exception {
        Store store = backend.store;
        JSONObject offers;
        try (InputStream in = Shop.class.getResourceAsStream("offers.json")) {
            offers = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        backend.on("/driversMobileController/getParam.do", call -> {
            int insured = 0;
            for (JSONObject driver : store.table("drivers")) {
                if (driver.optInt("insurance") > 0) insured++;
            }
            return Backend.ok(new JSONObject(offers.toString()).put("insuranceNum", insured));
        });
        backend.on("/driversMobileController/startExchangeByDrivers.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("id"));
            int type = (int) call.longParam("Type");
            if (driver == null || !COSTS.containsKey(type)) {
                return Backend.fail("参数错误");
            }
            int cost = offers.getInt(COSTS.get(type));
            if (driver.optInt("integral") < cost) {
                return Backend.fail("积分不足");
            }
            driver.put("integral", driver.optInt("integral") - cost);
            addDays(driver, "numberDays", DAYS.get(type - 3)); // the days of buyTarget 1, 2, 3
            store.insert("integrals", new JSONObject().put("driverId", driver.getLong("id")).put("time", now())
                    .put("typeName", "兑换会员").put("integral", -cost));
            return Backend.ok("");
        });
        backend.on("/driversMobileController/insurance.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("id"));
            if (driver == null) {
                return Backend.fail("司机不存在");
            }
            if (driver.optInt("isVerify") != 1 || driver.optInt("driverIsCard") != 1) {
                return new JSONObject().put("success", 2).put("message", "您有未认证信息");
            }
            return Backend.ok("");
        });
        backend.on("/driversMobileController/startInsurance.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("id"));
            int target = (int) call.longParam("buyTarget");
            int way = (int) call.longParam("rechargeWay");
            if (driver == null || !PRICES.containsKey(target) || way < ALIPAY || way > BALANCE) {
                return Backend.fail("参数错误");
            }
            double money = offers.getDouble(PRICES.get(target));
            if (way == BALANCE) {
                if (driver.optDouble("driverBalance", 0) < money) {
                    return Backend.fail("余额不足");
                }
                driver.put("driverBalance", driver.optDouble("driverBalance", 0) - money);
                store.insert("balanceChanges", new JSONObject().put("driverId", driver.getLong("id"))
                        .put("changeType", target < 6 ? "开通会员" : "购买保险").put("changeTime", now()).put("changeMoney", -money));
                bought(driver, target);
                return Backend.ok("");
            }
            JSONObject purchase = store.insert("purchases", new JSONObject().put("driverId", driver.getLong("id"))
                    .put("buyTarget", target).put("money", money).put("paid", false));
            purchase.put("rechargebillNum", "BX" + purchase.getLong("id"));
            return Accounts.payOrder(way, purchase.getString("rechargebillNum"), money, target < 6 ? "开通会员" : "购买保险");
        });
        backend.on("/driversMobileController/finishInsurance.do", call -> {
            JSONObject purchase = paid(store, "purchases", call);
            if (purchase != null) {
                bought(store.find("drivers", purchase.getLong("driverId")), purchase.getInt("buyTarget"));
            }
            return Backend.ok("");
        });
        backend.on("/drivers2MobileController/getCurClothes.do", call -> Backend.ok(new JSONObject()
                .put("clothesMoney", offers.getDouble("clothesMoney")).put("clothesDesc", offers.getString("clothesDesc"))));
        backend.on("/drivers2MobileController/startClothes.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("id"));
            int way = (int) call.longParam("rechargeWay");
            if (driver == null || !List.of("L", "XL").contains(call.param("size")) || (way != ALIPAY && way != WECHAT)) {
                return Backend.fail("参数错误");
            }
            double money = offers.getDouble("clothesMoney");
            JSONObject clothes = store.insert("clothes", new JSONObject().put("driverId", driver.getLong("id"))
                    .put("size", call.param("size")).put("address", call.param("address"))
                    .put("detailAddress", call.param("detailAddress")).put("money", money).put("paid", false));
            clothes.put("rechargebillNum", "GZ" + clothes.getLong("id"));
            return Accounts.payOrder(way, clothes.getString("rechargebillNum"), money, "司机工装");
        });
        backend.on("/drivers2MobileController/finishClothes.do", call -> {
            paid(store, "clothes", call);
            return Backend.ok("");
        });
    }

    /** Marks the order with the call's rechargebillNum paid when the call reports it paid; returns it, or null. */
    private static JSONObject paid(Store store, String table, Call call) throws Exception {
        List<JSONObject> orders = store.where(table, "rechargebillNum", call.param("rechargebillNum"));
        if (!"1".equals(call.param("result")) || orders.isEmpty() || orders.get(0).getBoolean("paid")) {
            return null;
        }
        return orders.get(0).put("paid", true);
    }

    /** Gives the driver what buyTarget buys: membership or insurance days. */
    private static void bought(JSONObject driver, int target) throws Exception {
        addDays(driver, target < 6 ? "numberDays" : "insurance", DAYS.get(target));
    }

    private static void addDays(JSONObject driver, String field, int days) throws Exception {
        int left = driver.optInt(field);
        driver.put(field, days == FOREVER || left == FOREVER ? FOREVER : Math.max(left, 0) + days);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
