// Part of the backend stand-in: the platform's messages to drivers (driverNewsList, driverNewsView),
// from messages.json. "newsReads" keeps which driver read which message (driverId, newsId, readTime).
package backend;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Messages {
    static void register(Backend backend) throws Exception {
        Store store = backend.store;
        JSONArray messages;
        try (InputStream in = Messages.class.getResourceAsStream("messages.json")) {
            messages = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        backend.on("/driversMobileController/driverNewsList.do", call -> {
            if (store.find("drivers", call.longParam("driverId")) == null) {
                return Backend.fail("司机不存在");
            }
            JSONArray list = new JSONArray();
            for (int i = messages.length() - 1; i >= 0; i--) {
                JSONObject message = new JSONObject(messages.getJSONObject(i).toString());
                JSONObject read = read(store, call.param("driverId"), message.getLong("id"));
                message.put("isread", read == null ? "0" : "1");
                if (read != null) {
                    message.put("readTime", read.getString("readTime"));
                }
                list.put(message);
            }
            return Backend.ok(list);
        });
        backend.on("/driversMobileController/driverNewsView.do", call -> {
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.getJSONObject(i);
                if (message.getLong("id") == call.longParam("dnId")) {
                    if (read(store, call.param("driverId"), message.getLong("id")) == null) {
                        store.insert("newsReads", new JSONObject().put("driverId", call.param("driverId"))
                                .put("newsId", message.getLong("id"))
                                .put("readTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
                    }
                    return Backend.ok(message);
                }
            }
            return Backend.fail("消息不存在");
        });
    }

    private static JSONObject read(Store store, String driverId, long newsId) throws Exception {
        List<JSONObject> reads = store.where("newsReads", "driverId", driverId);
        for (JSONObject read : reads) {
            if (read.getLong("newsId") == newsId) return read;
        }
        return null;
    }
}
