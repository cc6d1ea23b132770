// Part of the backend stand-in: the drivers' opinions (loadopinionfeedback, loadHisOpinion).
// A row of "opinions": driverId, type, content, releaseTime, isReply ("0" until the platform
// answers, then "1"), replycontent, and imagePath1..4 for the photos sent as file1..file4, saved
// under backend.files; each path is what follows Contact.IP, which the app puts before it.
package backend;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Feedbacks {
    private static final int PAGE_SIZE = 10;

    /** The platform's reply to an opinion, as its staff give it: a call of the stand-in's own, for runs and tests. */
    public static void reply(Backend backend, long opinionId, String text) throws Exception {
        backend.store.find("opinions", opinionId).put("isReply", "1").put("replycontent", text);
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("/opinionfeedbackMobileController/loadopinionfeedback.do", call -> {
            if (store.find("drivers", call.longParam("id")) == null) {
                return Backend.fail("司机不存在");
            }
            if (call.param("content") == null || call.param("content").isEmpty()) {
                return Backend.fail("反馈内容不能为空");
            }
            JSONObject opinion = store.insert("opinions", new JSONObject()
                    .put("driverId", call.longParam("id"))
                    .put("type", call.param("type"))
                    .put("content", call.param("content"))
                    .put("releaseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                    .put("isReply", "0")
                    .put("replycontent", ""));
            for (int i = 1; i <= 4; i++) {
                byte[] photo = call.files.get("file" + i);
                if (photo != null) {
                    String name = "opinion" + opinion.getLong("id") + "_" + i + ".jpg";
                    Files.write(new File(backend.files, name).toPath(), photo);
                    opinion.put("imagePath" + i, "/files/" + name);
                }
            }
            return Backend.ok("");
        });
        backend.on("/drivers2MobileController/loadHisOpinion.do", call -> {
            List<JSONObject> opinions = store.where("opinions", "driverId", call.longParam("driverId"));
            JSONArray page = new JSONArray();
            int from = opinions.size() - 1 - (int) (Math.max(call.longParam("page"), 1) - 1) * PAGE_SIZE;
            for (int i = from; i >= 0 && page.length() < PAGE_SIZE; i--) {
                page.put(opinions.get(i));
            }
            return Backend.ok(page);
        });
    }
}
