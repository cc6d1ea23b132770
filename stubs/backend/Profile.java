// Part of the backend stand-in: the driver's profile (driversMobileController), kept in his row of
// "drivers": driverName, gender, drivingYears, driversPicPath (the head photo), the ID card
// (driverCard, driverCardPicPath front, driverCard1PicPath back, driverCardScPicPath in hand,
// driverIsCard) and the licence (driverslicenseNum, driversLicensePicPath, driversLicense1PicPath,
// isVerify), and the company he is a member of (Branches: branchId, branchName, "" for none).
// It also answers what App.mDriverInfo keeps: branchType (1 in a company), branchNumberDays (his
// membership days, Shop's numberDays) and insurance (days left, -1 never bought).
// Verification: 0 none, 2 sent and waiting for review, 1 verified. Photos are kept as
// files, their paths relative to the root as the app loads them (Contact.IP + path).
package backend;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;

public class Profile {
    private static final String[] TEXTS = {"driverName", "gender", "driversPicPath", "driverCard", "driverCardPicPath",
            "driverCard1PicPath", "driverCardScPicPath", "driverslicenseNum", "driversLicensePicPath", "driversLicense1PicPath"};
    private static final int WAITING = 2;

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("/driversMobileController/loadDriversDeatails.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("id"));
            if (driver == null) {
                return Backend.fail("司机不存在");
            }
            JSONObject detail = new JSONObject()
                    .put("account", driver.getString("contact"))
                    .put("driverPhone", driver.getString("contact"))
                    .put("drivingYears", driver.opt("drivingYears"))
                    .put("isVerify", driver.optInt("isVerify"))
                    .put("driverIsCard", driver.optInt("driverIsCard"));
            for (String text : TEXTS) {
                detail.put(text, driver.has(text) ? driver.get(text) : JSONObject.NULL);
            }
            JSONObject company = Branches.company(driver);
            detail.put("branchId", company == null ? "" : company.get("id"))
                    .put("branchName", company == null ? "" : company.get("branchname"))
                    .put("branchType", company == null ? 0 : 1)
                    .put("branchNumberDays", driver.optInt("numberDays"))
                    .put("insurance", driver.has("insurance") ? driver.getInt("insurance") : -1);
            return Backend.ok(detail);
        });
        backend.on("/driversMobileController/updateDriversDetail.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("id"));
            if (driver == null) {
                return Backend.fail("司机不存在");
            }
            driver.put("driverName", call.param("driverName")).put("gender", call.param("gender"))
                    .put("drivingYears", call.longParam("drivingYears"));
            return Backend.ok("");
        });
        backend.on("/driversMobileController/updateDriversPic.do", call -> photo(backend, call, "driversPicPath"));
        backend.on("/driversMobileController/updateDriversCardPicz.do", call -> photo(backend, call, "driverCardPicPath"));
        backend.on("/driversMobileController/updateDriversCardPicf.do", call -> photo(backend, call, "driverCard1PicPath"));
        backend.on("/driversMobileController/updateDriversCardPicsc.do", call -> photo(backend, call, "driverCardScPicPath"));
        backend.on("/driversMobileController/updateDriversLicensePic.do", call -> photo(backend, call, "driversLicensePicPath"));
        backend.on("/driversMobileController/updateDriversLicensePic1.do", call -> photo(backend, call, "driversLicense1PicPath"));
        backend.on("/driversMobileController/updateDriversCard.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("id"));
            if (driver == null) {
                return Backend.fail("司机不存在");
            }
            driver.put("driverName", call.param("driverName")).put("driverCard", call.param("driverCard")).put("driverIsCard", WAITING);
            return Backend.ok("");
        });
        backend.on("/driversMobileController/updateDriverlicenseNum.do", call -> {
            JSONObject driver = store.find("drivers", call.longParam("id"));
            if (driver == null) {
                return Backend.fail("司机不存在");
            }
            driver.put("driverName", call.param("driverName")).put("driverslicenseNum", call.param("driverslicenseNum"))
                    .put("isVerify", WAITING);
            return Backend.ok("");
        });
    }

    /** Keeps the photo sent in "files" for the driver's field and answers its path. */
    private static JSONObject photo(Backend backend, Call call, String field) throws Exception {
        JSONObject driver = backend.store.find("drivers", call.longParam("id"));
        byte[] photo = call.files.get("files");
        if (driver == null || photo == null) {
            return Backend.fail(driver == null ? "司机不存在" : "请选择图片");
        }
        String name = driver.getLong("id") + "-" + field + "-" + System.currentTimeMillis() + ".jpg";
        Files.write(new File(backend.files, name).toPath(), photo);
        String path = "/files/" + name;
        driver.put(field, path);
        return Backend.ok(path);
    }
}
