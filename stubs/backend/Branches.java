// Part of the backend stand-in: the branch companies (司管公司, drivers2MobileController) from
// branches.json: id, branchname, address, phone (the service line), latitude, longitude,
// inCondition, priceType ("1" paid membership), numberPrice, selfCondition, and the company's
// billing template (priceTemp, childList) as TemplateBean reads it. A driver's standing is kept in
// his row of "drivers": branchId and branchState (2 applied, under review; 1 a member), and leftAt
// (ms) when he last left one: he may join no company for 24 hours after that. The company's side
// (not in the app) takes an application with approve().
package backend;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Branches {
    private static final int MEMBER = 1;
    private static final int APPLIED = 2;
    private static final long BARRED = 24 * 60 * 60 * 1000;
    private static JSONArray branches;

    static void register(Backend backend) throws Exception {
        try (InputStream in = Branches.class.getResourceAsStream("branches.json")) {
            branches = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Store store = backend.store;
        backend.on("/drivers2MobileController/getNearlyBranch.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("driverId"));
            if (driver == null) {
                return Backend.fail("司机不存在");
            }
            LatLng here = new LatLng(driver.optDouble("driverLatitude", 0), driver.optDouble("driverLongitude", 0));
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < branches.length(); i++) {
                JSONObject branch = branches.getJSONObject(i);
                double metres = DistanceUtil.getDistance(here, new LatLng(branch.getDouble("latitude"), branch.getDouble("longitude")));
                int standing = driver.optLong("branchId") == branch.getLong("id") ? driver.optInt("branchState") : 0;
                rows.add(new JSONObject().put("id", branch.get("id")).put("branchname", branch.get("branchname"))
                        .put("address", branch.get("address")).put("distance", Math.round(metres / 100) / 10.0)
                        .put("isCurDriver", standing));
            }
            rows.sort(Comparator.comparingDouble(row -> row.optDouble("distance")));
            return Backend.ok(new JSONArray(rows));
        });
        backend.on("/drivers2MobileController/reqInBranch.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("driverId"));
            JSONObject branch = branch(call.longParam("branchId"));
            if (driver == null || branch == null) {
                return Backend.fail(driver == null ? "司机不存在" : "司管公司不存在");
            }
            if (driver.optInt("branchState") == MEMBER) {
                return refused(4, "您已加入司管公司，请先退出再申请");
            }
            if (driver.optInt("branchState") == APPLIED) {
                return refused(4, "您已提交申请，请等待审核");
            }
            if (System.currentTimeMillis() - driver.optLong("leftAt") < BARRED) {
                return refused(4, "退出司管公司后24小时内不能加入任何司管公司");
            }
            driver.put("branchId", branch.getLong("id")).put("branchState", APPLIED);
            return Backend.ok("");
        });
        backend.on("/drivers2MobileController/reqOutBranch.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("driverId"));
            if (driver == null) {
                return Backend.fail("司机不存在");
            }
            if (driver.optInt("branchState") != MEMBER || driver.optLong("branchId") != call.longParam("branchId")) {
                return refused(2, "您不是该司管公司的司机");
            }
            driver.remove("branchId");
            driver.remove("branchState");
            driver.put("leftAt", System.currentTimeMillis());
            return Backend.ok("");
        });
        backend.on("/drivers2MobileController/getBranchInfo.do", call -> {
            JSONObject branch = branch(call.longParam("branchId"));
            if (branch == null) {
                return Backend.fail("司管公司不存在");
            }
            int drivers = 0;
            int bills = 0;
            for (JSONObject driver : store.where("drivers", "branchId", branch.get("id"))) {
                if (driver.optInt("branchState") == MEMBER) {
                    drivers++;
                    for (JSONObject order : store.where("orders", "driverId", driver.get("id"))) {
                        bills += order.optInt("state") == Orders.FINISHED ? 1 : 0;
                    }
                }
            }
            return Backend.ok(new JSONObject(branch, new String[]{"branchname", "address", "phone", "inCondition",
                    "priceType", "numberPrice", "selfCondition"}).put("driverCount", drivers).put("billCount", bills));
        });
        backend.on("/drivers2MobileController/getBranchTempDetail.do", call -> {
            JSONObject branch = branch(call.longParam("branchId"));
            if (branch == null) {
                return Backend.fail("司管公司不存在");
            }
            return Backend.ok(new JSONObject(branch, new String[]{"priceTemp", "childList"}));
        });
    }

    /** The company's side: takes the driver's application, so he is its member. */
    public static void approve(Backend backend, long driverId) throws Exception {
        synchronized (backend.store) {
            JSONObject driver = backend.store.find("drivers", driverId);
            if (driver.optInt("branchState") == APPLIED) {
                driver.put("branchState", MEMBER);
            }
        }
    }

    /** The company the driver is a member of, or null. */
    static JSONObject company(JSONObject driver) throws Exception {
        return driver.optInt("branchState") == MEMBER ? branch(driver.getLong("branchId")) : null;
    }

    private static JSONObject branch(long id) throws Exception {
        for (int i = 0; i < branches.length(); i++) {
            if (branches.getJSONObject(i).getLong("id") == id) {
                return branches.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject refused(int code, String message) throws Exception {
        return new JSONObject().put("success", code).put("message", message);
    }
}
