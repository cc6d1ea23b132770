// Part of the backend stand-in: the trips drivers drive and their records. A driver reports his own
// order (reportBill: sendWay 4, taken at once), the meter prices it from the driver's template
// (priceTemp: the template's price row for the hour the order began, and a swipe's correction
// when the order has 纠错 on) and finishes it (complete_2020: the order keeps mileage, wait,
// waitMoney, drivingMoney, the track the meter sent, finishTime and where it ended). The records
// list a driver's finished and unfinished orders, ten a page from page 0, one order's detail and
// its track. Order rows live in Orders' "orders" table.
package backend;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Trips {
    /** One swipe of the meter's correction: metres of distance, seconds of waiting. */
    static final int CORRECT_MILEAGE = 500;
    static final int CORRECT_TIME = 360;
    /** The platform's information fee, a share of the fare. */
    static final double INFO_FEE = 0.1;
    /** Orders in one page of the records. */
    private static final int PAGE = 10;

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("/driversMobileController/reportBill.do", call -> {
            long driverId = call.longParam("driverId");
            JSONObject template = store.find("templates", call.longParam("tempId"));
            if (call.param("tempId") != null && (template == null || template.getLong("driverId") != driverId)) {
                return Backend.fail("模板不存在");
            }
            double latitude = call.doubleParam("startLatitude"), longitude = call.doubleParam("startLongitude");
            return Backend.ok(bill(store.insert("orders", new JSONObject().put("driverId", driverId)
                    .put("customerName", "").put("customerPhone", call.param("customerPhone"))
                    .put("startPosition", position(latitude, longitude)).put("startLatitude", latitude)
                    .put("startLongitude", longitude).put("placedAt", System.currentTimeMillis())
                    .put("state", Orders.TAKEN).put("sendWay", 4).put("tempId", call.longParam("tempId"))
                    .put("IsCheckSel", call.longParam("IsCheckSel")).put("mileage", 0).put("wait", 0)
                    .put("waitMoney", 0).put("drivingMoney", 0))));
        });
        backend.on("/driversHisBillMobileController/priceTemp.do", call -> {
            JSONObject order = own(store, call.longParam("driverId"), call.longParam("billId"));
            JSONObject template = order == null ? null : template(store, order);
            if (template == null) {
                return Backend.fail("未设置计费模板");
            }
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(order.getLong("placedAt"));
            int hour = start.get(Calendar.HOUR_OF_DAY);
            for (JSONObject row : store.where("templateRows", "tempId", template.get("id"))) {
                int from = row.getInt("startTime"), to = row.getInt("endTime");
                if (from <= to ? from <= hour && hour <= to : hour >= from || hour <= to) {
                    boolean corrected = order.optInt("IsCheckSel") == 1;
                    return Backend.ok(new JSONObject().put("startPrice", row.getInt("startPrice"))
                            .put("startDis", row.getInt("startDis")).put("addDis", row.getInt("addDis"))
                            .put("addPrice", row.getInt("addPrice")).put("freeTimes", template.getInt("freeTimes"))
                            .put("calTimes", template.getInt("calTimes")).put("priceTimes", template.getInt("priceTimes"))
                            .put("correctMileage", corrected ? CORRECT_MILEAGE : 0)
                            .put("correctTime", corrected ? CORRECT_TIME : 0));
                }
            }
            return Backend.fail("该时段未设置计费规则");
        });
        backend.on("/driversHisBillMobileController/complete_2020.do", call -> {
            JSONObject order = own(store, call.longParam("driverId"), call.longParam("billId"));
            if (order == null || order.getInt("state") != Orders.DRIVING) {
                return Backend.fail("订单不可结束");
            }
            JSONArray track = new JSONArray(call.param("obj"));
            JSONObject end = track.getJSONObject(track.length() - 1);
            double money = call.doubleParam("drivingMoney");
            order.put("state", Orders.FINISHED).put("finishTime", System.currentTimeMillis())
                    .put("mileage", call.longParam("mileage")).put("drivingMoney", money)
                    .put("wait", call.longParam("wait")).put("waitMoney", call.doubleParam("waitMoney"))
                    .put("correctMileages", call.longParam("correctMileages"))
                    .put("correctTimes", call.longParam("correctTimes")).put("track", track)
                    .put("finalLatitude", end.getDouble("latitude")).put("finalLongitude", end.getDouble("longitude"))
                    .put("finalPosition", position(end.getDouble("latitude"), end.getDouble("longitude")))
                    .put("commissionp", money * INFO_FEE);
            return Backend.ok(bill(order));
        });
        backend.on("/driversMobileController/loadDealAndNoDealBills.do", call -> {
            List<JSONObject> orders = store.where("orders", "driverId", call.longParam("driverId"));
            int finished = 0;
            for (JSONObject order : orders) {
                if (order.getInt("state") == Orders.FINISHED) finished++;
            }
            return Backend.ok(new JSONObject().put("finished", finished).put("unfinished", orders.size() - finished));
        });
        backend.on("/driversHisBillMobileController/loadAlreadyDealBill.do", call -> bills(store, call, true));
        backend.on("/driversHisBillMobileController/loadNoDealHisBill.do", call -> bills(store, call, false));
        backend.on("/driversHisBillMobileController/loadAlreadyBilldetails.do",
                call -> detail(own(store, call.longParam("driverId"), call.longParam("id"))));
        backend.on("/driversHisBillMobileController/loadNoDealBilldetails.do",
                call -> detail(own(store, call.longParam("driverId"), call.longParam("billId"))));
        backend.on("/driversHisBillMobileController/loadTrackfRoute.do", call -> {
            JSONObject order = own(store, call.longParam("driverId"), call.longParam("billId"));
            JSONArray track = order == null ? new JSONArray() : order.optJSONArray("track");
            JSONArray points = new JSONArray();
            for (int i = 0; track != null && i < track.length(); i++) {
                points.put(new JSONObject().put("driverLatitude", track.getJSONObject(i).getDouble("latitude"))
                        .put("driverLongitude", track.getJSONObject(i).getDouble("longitude")));
            }
            return Backend.ok(points);
        });
    }

    /** The calling driver's finished orders, or those not finished, latest first: the page asked for. */
    private static JSONObject bills(Store store, Call call, boolean finished) throws Exception {
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : store.where("orders", "driverId", call.longParam("id"))) {
            if ((order.getInt("state") == Orders.FINISHED) == finished) orders.add(bill(order));
        }
        Collections.reverse(orders);
        int from = Math.min((int) call.longParam("page") * PAGE, orders.size());
        return Backend.ok(new JSONArray(orders.subList(from, Math.min(from + PAGE, orders.size()))));
    }

    private static JSONObject detail(JSONObject order) throws Exception {
        return order == null ? Backend.fail("订单不存在") : Backend.ok(bill(order));
    }

    /** An order as the app reads it: its row without the track, with its times as text (a cancelTime once cancelled). */
    private static JSONObject bill(JSONObject order) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JSONObject bill = new JSONObject(order.toString()).put("sendWay", order.optInt("sendWay", 1))
                .put("orderTime", format.format(new Date(order.getLong("placedAt"))))
                .put("completeTime", order.has("finishTime") ? format.format(new Date(order.getLong("finishTime"))) : "")
                .put("cancelTime", order.has("cancelTime") ? format.format(new Date(order.getLong("cancelTime"))) : null);
        bill.remove("track");
        return bill;
    }

    /** The driver's order with that id, or null. */
    private static JSONObject own(Store store, long driverId, long id) {
        JSONObject order = store.find("orders", id);
        return order != null && order.optLong("driverId") == driverId ? order : null;
    }

    /** The template an order is priced by: the one it was reported with, else the driver's template in use. */
    private static JSONObject template(Store store, JSONObject order) throws Exception {
        JSONObject template = store.find("templates", order.optLong("tempId"));
        if (template != null) return template;
        for (JSONObject own : store.where("templates", "driverId", order.getLong("driverId"))) {
            if (own.optInt("isUses") == 1) {
                order.put("tempId", own.getLong("id"));
                return own;
            }
        }
        return null;
    }

    /** The known place nearest a point, as the server's geocoding names it. */
    private static String position(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        return Collections.min(Places.all(), Comparator.comparingDouble(place -> DistanceUtil.getDistance(place.location, point))).name;
    }
}
