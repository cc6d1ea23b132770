// Part of the backend stand-in: each driver's billing templates (driversMobileController tempList,
// tempDetail, updateTempDetail, delDriversTemp), as TemplateBean reads them. A row of "templates"
// (priceTemp): id, driverId, tempName, freeTimes, calTimes, priceTimes, isUses, isUsesName. A row of
// "templateRows" (childList): a price row as the app sent it (startTime, endTime: the hours it
// covers; startPrice, startDis, addDis, addPrice), with its own id and its template's in tempId.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

public class Templates {
    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("/driversMobileController/tempList.do",
                call -> Backend.ok(new JSONArray(store.where("templates", "driverId", call.longParam("driverId")))));
        backend.on("/driversMobileController/tempDetail.do", call -> {
            JSONObject template = own(store, call.longParam("driverId"), call.longParam("tempId"));
            if (template == null) {
                return Backend.fail("模板不存在");
            }
            return Backend.ok(new JSONObject().put("priceTemp", template)
                    .put("childList", new JSONArray(store.where("templateRows", "tempId", template.get("id")))));
        });
        backend.on("/driversMobileController/updateTempDetail.do", call -> {
            long driverId = call.longParam("driverId");
            JSONObject obj = new JSONObject(call.param("obj"));
            JSONObject model = obj.getJSONObject("priceTempModel");
            JSONObject template;
            if (model.optLong("id") == 0) {
                template = store.insert("templates", new JSONObject().put("driverId", driverId));
            } else if ((template = own(store, driverId, model.optLong("id"))) == null) {
                return Backend.fail("模板不存在");
            }
            for (String field : new String[]{"tempName", "freeTimes", "calTimes", "priceTimes", "isUses"}) {
                template.put(field, model.get(field));
            }
            template.put("isUsesName", model.optInt("isUses") == 1 ? "使用中" : "未使用");
            store.table("templateRows").removeAll(store.where("templateRows", "tempId", template.get("id")));
            JSONArray rows = obj.getJSONArray("childModels");
            for (int i = 0; i < rows.length(); i++) {
                store.insert("templateRows", rows.getJSONObject(i).put("tempId", template.getLong("id")));
            }
            return Backend.ok("");
        });
        backend.on("/driversMobileController/delDriversTemp.do", call -> {
            JSONObject template = own(store, call.longParam("id"), call.longParam("tempId"));
            if (template == null) {
                return Backend.fail("模板不存在");
            }
            store.table("templates").remove(template);
            store.table("templateRows").removeAll(store.where("templateRows", "tempId", template.get("id")));
            return Backend.ok("");
        });
    }

    /** The driver's template with that id, or null. */
    private static JSONObject own(Store store, long driverId, long id) {
        JSONObject template = store.find("templates", id);
        return template != null && template.optLong("driverId") == driverId ? template : null;
    }
}
