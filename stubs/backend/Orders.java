// Part of the backend stand-in: orders. A row of "orders" keeps driverId, customerName,
// customerPhone, startPosition, startLatitude, startLongitude, placedAt, drivingMoney, and state:
// 0 waiting for a driver, 1 taken, 2 driving, 3 finished, 4 cancelled (with cancelTime in ms and the
// reason in cancel).
// A finished order (FINISH_ORDER) also keeps finishTime, when it ended in ms; drivingMoney is its fare.
// Dispatch: the customer side (not in the app) places an order with place(); the handshake offers
// it to each driver on duty near it. A row of "offers" (billId, driverId, grabbed, closed) keeps
// what a driver was offered until the handshake has told him how it ended.
package backend;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Orders {
    static final int WAITING = 0;
    static final int TAKEN = 1;
    static final int DRIVING = 2;
    static final int FINISHED = 3;
    static final int CANCELLED = 4;
    /** How near an open order a driver on duty must be to be offered it, in metres. */
    static final double NEAR = 5000;
    /** How many recent finished orders the home screen's notices show. */
    private static final int NOTICES = 10;

    static void register(Backend backend) {
        Store store = backend.store;
        registerIncome(backend);
        backend.on("/drivers2MobileController/loadScrollTxt.do", call -> {
            List<JSONObject> finished = store.where("orders", "state", FINISHED);
            JSONArray notices = new JSONArray();
            for (int i = finished.size() - 1; i >= 0 && notices.length() < NOTICES; i--) {
                JSONObject order = finished.get(i);
                JSONObject driver = store.find("drivers", order.getLong("driverId"));
                String phone = driver == null ? "" : driver.getString("contact");
                notices.put(new JSONObject()
                        .put("driverPhone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone)
                        .put("drivingMoney", order.getDouble("drivingMoney"))
                        .put("isme", order.getLong("driverId") == call.longParam("driverId") ? 1 : 0));
            }
            return Backend.ok(notices);
        });
        backend.on("/driversMobileController/handshakeDrivers.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("driverId"));
            if (driver == null) {
                return Backend.fail("司机不存在");
            }
            driver.put("driverLongitude", call.doubleParam("driverLongitude"))
                    .put("driverLatitude", call.doubleParam("driverLatitude"));
            long billId = call.longParam("billId");
            return billId == 0 ? dispatch(store, driver) : enRoute(store.find("orders", billId), driver);
        });
        backend.on("/driversHisBillMobileController/acceptBill.do", call -> {
            long driverId = call.longParam("driverId");
            JSONObject order = store.find("orders", call.longParam("billId"));
            if (order == null || order.getInt("state") == CANCELLED) {
                return Backend.fail("订单已取消");
            }
            // The first driver to grab wins; each driver who grabbed hears the outcome in the handshake.
            if (order.getInt("state") == WAITING) {
                order.put("state", TAKEN).put("driverId", driverId);
            }
            JSONObject offer = null;
            for (JSONObject row : store.where("offers", "driverId", driverId)) {
                if (row.getLong("billId") == order.getLong("id")) offer = row;
            }
            if (offer == null) {
                offer = store.insert("offers", new JSONObject().put("billId", order.getLong("id")).put("driverId", driverId));
            }
            offer.put("grabbed", true).put("closed", false);
            return Backend.ok("");
        });
        backend.on("/driversHisBillMobileController/startBill.do", call -> {
            JSONObject order = store.find("orders", call.longParam("billId"));
            if (order == null || order.getInt("state") != TAKEN || order.getLong("driverId") != call.longParam("driverId")) {
                return Backend.fail("订单不可开始");
            }
            order.put("state", DRIVING);
            return Backend.ok("");
        });
        backend.on("/driversHisBillMobileController/cancelBill.do", call -> {
            JSONObject order = store.find("orders", call.longParam("billId"));
            if (order == null || order.getInt("state") != TAKEN || order.getLong("driverId") != call.longParam("driverId")) {
                return Backend.fail("订单不可取消");
            }
            order.put("state", CANCELLED).put("cancelTime", System.currentTimeMillis()).put("cancel", call.param("cancel"));
            return Backend.ok("");
        });
    }

    /** The customer side: an order at a place, waiting for a driver; returns its id. */
    public static long place(Backend backend, String customerName, String customerPhone, String startPosition,
                             double latitude, double longitude) throws Exception {
        synchronized (backend.store) {
            return backend.store.insert("orders", new JSONObject().put("customerName", customerName)
                    .put("customerPhone", customerPhone).put("startPosition", startPosition)
                    .put("startLatitude", latitude).put("startLongitude", longitude)
                    .put("placedAt", System.currentTimeMillis()).put("state", WAITING)).getLong("id");
        }
    }

    /** The customer side: the customer cancels the order. */
    public static void cancel(Backend backend, long id) throws Exception {
        synchronized (backend.store) {
            backend.store.find("orders", id).put("state", CANCELLED).put("cancelTime", System.currentTimeMillis())
                    .put("cancel", "乘客取消订单");
        }
    }

    /**
     * A driver waiting for orders: how what he was offered ended (2 cancelled, 23 won, 28 lost), else
     * the offer again while it is open (10), else the nearest open order within NEAR if he is on duty
     * (10), else nothing (11).
     */
    private static JSONObject dispatch(Store store, JSONObject driver) throws Exception {
        long driverId = driver.getLong("id");
        for (JSONObject offer : store.where("offers", "driverId", driverId)) {
            if (offer.optBoolean("closed")) continue;
            JSONObject order = store.find("orders", offer.getLong("billId"));
            if (order.getInt("state") == CANCELLED) {
                offer.put("closed", true);
                return new JSONObject().put("success", 0).put("flag", 2).put("message", "乘客已取消订单");
            }
            if (offer.optBoolean("grabbed")) {
                offer.put("closed", true);
                return flag(order.getLong("driverId") == driverId ? 23 : 28);
            }
            if (order.getInt("state") != WAITING) {
                offer.put("closed", true);
                continue;
            }
            return offer(order, driver);
        }
        JSONObject nearest = null;
        if (driver.optBoolean("working")) {
            for (JSONObject order : store.where("orders", "state", WAITING)) {
                if (distance(order, driver) <= NEAR && (nearest == null || distance(order, driver) < distance(nearest, driver))) {
                    nearest = order;
                }
            }
        }
        if (nearest == null) {
            return flag(11);
        }
        store.insert("offers", new JSONObject().put("billId", nearest.getLong("id")).put("driverId", driverId));
        return offer(nearest, driver);
    }

    /** The dispatch of an order, with its age in seconds and the driver's distance to it in metres. */
    private static JSONObject offer(JSONObject order, JSONObject driver) throws Exception {
        return flag(10).put("object", customer(order, driver)
                .put("id", order.getLong("id"))
                .put("driversPicPath", order.optString("customerPicPath"))
                .put("seconds", (System.currentTimeMillis() - order.getLong("placedAt")) / 1000)
                .put("IsCheckSel", order.optInt("IsCheckSel"))
                .put("dispBranch", order.optString("dispBranch")));
    }

    /** A driver on his way to the customer: where the customer waits, or 100 once the order is cancelled. */
    private static JSONObject enRoute(JSONObject order, JSONObject driver) throws Exception {
        if (order == null || order.getInt("state") == CANCELLED) {
            return flag(100);
        }
        return flag(3).put("object", customer(order, driver)
                .put("customerPicPath", order.optString("customerPicPath"))
                .put("startLatitude", order.getDouble("startLatitude"))
                .put("startLongitude", order.getDouble("startLongitude"))
                .put("wait", order.optInt("wait")));
    }

    private static JSONObject customer(JSONObject order, JSONObject driver) throws Exception {
        return new JSONObject().put("customerName", order.getString("customerName"))
                .put("customerGender", order.optString("customerGender"))
                .put("customerPhone", order.getString("customerPhone"))
                .put("startPosition", order.getString("startPosition"))
                .put("temporaryMileage", Math.round(distance(order, driver)));
    }

    private static JSONObject flag(int flag) throws Exception {
        return new JSONObject().put("success", 1).put("flag", flag);
    }

    /** The driver's distance to the order's start, in metres. */
    private static double distance(JSONObject order, JSONObject driver) throws Exception {
        return DistanceUtil.getDistance(new LatLng(order.getDouble("startLatitude"), order.getDouble("startLongitude")),
                new LatLng(driver.optDouble("driverLatitude", 0), driver.optDouble("driverLongitude", 0)));
    }

    /** INCOME_TODAY (this month) and SCREEN_INCOM_TODY (the month "date", yyyy-MM). */
    private static void registerIncome(Backend backend) {
        backend.on("/driversHisBillMobileController/todayBills.do", call ->
                income(backend.store, call.longParam("driverId"), new SimpleDateFormat("yyyy-MM").format(new Date())));
        backend.on("/driversHisBillMobileController/historyDayBills.do", call ->
                income(backend.store, call.longParam("driverId"), call.param("date")));
    }

    /**
     * The driver's finished orders of a month: monthBills, monthMoney and today's todayMoney (null
     * with none), and in object1 each day of the month that has some (orderTime, bills, dayMoney),
     * latest first.
     */
    private static JSONObject income(Store store, long driverId, String month) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(new Date());
        Map<String, double[]> days = new TreeMap<>(Collections.reverseOrder());
        int monthBills = 0;
        double monthMoney = 0, todayMoney = 0;
        for (JSONObject order : store.where("orders", "driverId", driverId)) {
            if (order.getInt("state") != FINISHED) continue;
            String date = day.format(new Date(order.getLong("finishTime")));
            double money = order.getDouble("drivingMoney");
            if (date.equals(today)) todayMoney += money;
            if (!date.startsWith(month + "-")) continue;
            double[] sum = days.computeIfAbsent(date, d -> new double[2]);
            sum[0]++;
            sum[1] += money;
            monthBills++;
            monthMoney += money;
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, double[]> entry : days.entrySet()) {
            list.put(new JSONObject().put("orderTime", entry.getKey()).put("bills", (int) entry.getValue()[0])
                    .put("dayMoney", entry.getValue()[1]));
        }
        return Backend.ok(new JSONObject().put("monthBills", monthBills).put("monthMoney", monthMoney)
                .put("todayMoney", todayMoney == 0 ? JSONObject.NULL : todayMoney)).put("object1", list);
    }
}
