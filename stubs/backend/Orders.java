// Part of the backend stand-in: orders. A row of "orders" keeps driverId, customerName,
// customerPhone, startPosition, startLatitude, startLongitude, drivingMoney, and state:
// 0 waiting for a driver, 1 taken, 2 driving, 3 finished, 4 cancelled.
// A finished order (FINISH_ORDER) also keeps finishTime, when it ended in ms; drivingMoney is its fare.
package backend;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Orders {
    static final int FINISHED = 3;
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
    }

    /** INCOME_TODAY (this month) and SCREEN_INCOM_TODY (the month "date", yyyy-MM). */
    private static void registerIncome(Backend backend) {
        backend.on("/driversHisBillMobileController/todayBills.do", call ->
                income(backend.store, call.longParam("driverId"), new SimpleDateFormat("yyyy-MM").format(new Date())));
        backend.on("/driversHisBillMobileController/historyDayBills.do", call ->
                income(backend.store, call.longParam("driverId"), call.param("date")));
    }

    /**
     * The driver's finished orders of a month: monthBills, monthMoney and today's todayMoney, and in
     * object1 each day of the month that has some (orderTime, bills, dayMoney), latest first.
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
                .put("todayMoney", todayMoney)).put("object1", list);
    }
}
