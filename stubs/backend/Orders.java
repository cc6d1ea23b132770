// Part of the backend stand-in: orders. A row of "orders" keeps driverId, customerName,
// customerPhone, startPosition, startLatitude, startLongitude, drivingMoney, and state:
// 0 waiting for a driver, 1 taken, 2 driving, 3 finished, 4 cancelled.
package backend;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Orders {
    static final int FINISHED = 3;
    /** How many recent finished orders the home screen's notices show. */
    private static final int NOTICES = 10;

    static void register(Backend backend) {
        Store store = backend.store;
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
}
