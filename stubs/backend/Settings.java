// Part of the backend stand-in: the version check (sysVersionMobileController/updateSysVersion.do)
// and the driver's share page (shareMobileController/driverShareDriverStart.do). A row of
// "versions" is a version the server holds (versionNo, content, isCoerce: 1 forces the update,
// appPath, size); a run or a test puts them there. share.png is the image the share page shows.
package backend;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.json.JSONObject;

public class Settings {
    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("/sysVersionMobileController/updateSysVersion.do", call -> {
            JSONObject newest = null;
            for (JSONObject version : store.table("versions")) {
                if (newest == null || compare(version.getString("versionNo"), newest.getString("versionNo")) > 0) {
                    newest = version;
                }
            }
            if (newest == null || compare(newest.getString("versionNo"), call.param("versionNo")) <= 0) {
                return new JSONObject().put("success", 1).put("message", "当前已是最新版本");
            }
            return new JSONObject().put("success", 0).put("object", newest);
        });
        backend.on("/shareMobileController/driverShareDriverStart.do", call -> {
            long driverId = call.longParam("driverId");
            if (store.find("drivers", driverId) == null) {
                return Backend.fail("司机不存在");
            }
            Path image = backend.files.toPath().resolve("share.png");
            try (InputStream in = Settings.class.getResourceAsStream("share.png")) {
                Files.copy(in, image, StandardCopyOption.REPLACE_EXISTING);
            }
            String page = System.getProperty(Backend.SETTING, Backend.DEFAULT_ADDRESS)
                    + "/othersFunctionMobileController/loadAboutUs.do?Type=1&driverId=" + driverId;
            return Backend.ok(new JSONObject().put("shareUrl", page).put("imgPath", "/files/share.png"));
        });
    }

    /** Compares two versions such as 1.0 and 1.10 number by number. */
    private static int compare(String a, String b) {
        String[] as = a.split("\\."), bs = b.split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? Integer.parseInt(as[i]) : 0, y = i < bs.length ? Integer.parseInt(bs[i]) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }
}
