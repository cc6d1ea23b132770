// Part of the backend stand-in: drivers' sign-up, sign-in and duty (driversMobileController).
// A row of "drivers": id, contact (the phone), password, working, driverLongitude, driverLatitude;
// driverBalance and integral (points) are the account's (Accounts).
// "codes" keeps the verification code sent to each phone, as an SMS gateway would deliver it.
package backend;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONObject;

public class Drivers {
    /** The key and IV that the app's AndroidDes3Util encodes with. */
    private static final String DES3_KEY = "velnotor@driver#2020key$";
    private static final String DES3_IV = "01234567";
    private static final String TIME_FORMAT = "yyyyMMddHHmmss";
    /** How long a server time handed out by getTime stays good for a code request. */
    private static final long TIME_WINDOW = 5 * 60 * 1000;

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("/driversMobileController/getTime.do",
                call -> Backend.ok(new SimpleDateFormat(TIME_FORMAT).format(new Date())));
        backend.on("/driversMobileController/sendVeryCodeN.do", call -> {
            String[] phoneAndTime;
            try {
                phoneAndTime = decode(call.param("driverPhone")).split("-");
            } catch (Exception e) {
                return Backend.fail("参数错误");
            }
            Date time = new SimpleDateFormat(TIME_FORMAT).parse(phoneAndTime[1]);
            if (phoneAndTime[0].length() != 11 || Math.abs(System.currentTimeMillis() - time.getTime()) > TIME_WINDOW) {
                return Backend.fail("参数错误");
            }
            store.table("codes").removeAll(store.where("codes", "contact", phoneAndTime[0]));
            store.insert("codes", new JSONObject().put("contact", phoneAndTime[0]).put("code", call.param("veryCode")));
            return Backend.ok("");
        });
        backend.on("/driversMobileController/regBydriverN.do", call -> {
            if (!driversWithPhone(store, call.param("driverPhone")).isEmpty()) {
                return new JSONObject().put("success", 2).put("message", "该手机号已注册");
            }
            JSONObject driver = store.insert("drivers", new JSONObject()
                    .put("contact", call.param("driverPhone"))
                    .put("password", call.param("password"))
                    .put("working", false));
            return Backend.ok(driver.getLong("id"));
        });
        backend.on("/driversMobileController/updateForgetPassword.do", call -> {
            List<JSONObject> drivers = driversWithPhone(store, call.param("driverPhone"));
            if (drivers.isEmpty()) {
                return Backend.fail("该手机号未注册");
            }
            drivers.get(0).put("password", call.param("password"));
            return Backend.ok("");
        });
        backend.on("/driversMobileController/loginBydrivers.do", call -> {
            if (!call.method.equals("POST")) {
                return Backend.fail("请以POST提交密码");
            }
            List<JSONObject> drivers = driversWithPhone(store, call.param("driverPhone"));
            if (drivers.isEmpty()) {
                return new JSONObject().put("success", -2).put("message", "该手机号未注册");
            }
            JSONObject driver = drivers.get(0);
            if (!driver.getString("password").equals(call.param("password"))) {
                return Backend.fail("密码错误");
            }
            return Backend.ok(new JSONObject().put("id", driver.getLong("id")).put("contact", driver.getString("contact")));
        });
        backend.on("/driversMobileController/startWorking.do", call -> working(store, call, true));
        backend.on("/driversMobileController/endWorking.do", call -> working(store, call, false));
    }

    private static JSONObject working(Store store, Call call, boolean working) throws Exception {
        JSONObject driver = store.find("drivers", call.longParam("driverId"));
        if (driver == null) {
            return Backend.fail("司机不存在");
        }
        driver.put("working", working)
                .put("driverLongitude", call.doubleParam("driverLongitude"))
                .put("driverLatitude", call.doubleParam("driverLatitude"));
        return Backend.ok("");
    }

    private static List<JSONObject> driversWithPhone(Store store, String phone) {
        return store.where("drivers", "contact", phone);
    }

    static String decode(String encoded) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(DES3_KEY.getBytes("utf-8"))),
                new IvParameterSpec(DES3_IV.getBytes("utf-8")));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encoded)), "utf-8");
    }
}
