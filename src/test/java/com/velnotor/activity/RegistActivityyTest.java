/*
 * Drives the one registration screen, reached from sign-in by either of two links, through
 * registering a new phone, resetting a password, refusing a phone that already has a drivers row,
 * and the screen's own checks on phone, code and password. Codes are never guessed: requestCode
 * reads back the code the backend stored for the phone in its codes table. signIn starts again
 * from launch each time and reports the stored login flag, so it shows whether a password works
 * now.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.velnotor.AppTest;
import com.velnotor.R;
import com.velnotor.util.Utiles;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegistActivityyTest extends AppTest {

    /** From the app's start: sign-in, then its link to register or to reset the password. */
    private RegistActivityy open(int link) {
        Login_Aty login = opened(launch(), Login_Aty.class);
        // The same RegistActivityy class serves both links; the tests tell the two modes apart by
        // the title, 注册 or 重置密码.
        click(login, link);
        return opened(login, RegistActivityy.class);
    }

    private static void type(RegistActivityy screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Asks for a code for the phone typed; returns the code the SMS brought. */
    private String requestCode(RegistActivityy screen, String phone) throws Exception {
        type(screen, R.id.regist_phone_edit, phone);
        click(screen, R.id.regist_tv_verifi);
        // The code button's label ending in "s" is taken as the sign that the request went out, so
        // a code is stored by the time the next line reads it.
        waitFor(() -> text(screen, R.id.regist_tv_verifi).endsWith("s"));
        // get(0) takes the first row that where returns for the phone, so each test asks only once
        // per phone.
        return backend.store.where("codes", "contact", phone).get(0).getString("code");
    }

    /** Signs in from a fresh start; true when the app took the driver home. */
    private boolean signIn(String phone, String password) throws Exception {
        Login_Aty login = opened(launch(), Login_Aty.class);
        ((EditText) login.findViewById(R.id.login_phone_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
        click(login, R.id.login_submit);
        // Toasts are cleared before the result is handed back, so the wait below reacts only to a
        // toast raised by this sign-in and not to one left from registering.
        ShadowToast.reset();
        // The sign-in started a screen for its result; returning result code 1 with no data to the
        // login screen is what lets it go on.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, 1, null);
        // Either outcome ends the wait: the login screen finishing, or a toast such as a refusal.
        // The answer itself comes from the stored login flag.
        waitFor(() -> login.isFinishing() || toast() != null);
        return Utiles.getlogin(app);
    }

    @Test
    public void registersThenSignsIn() throws Exception {
        RegistActivityy regist = open(R.id.regist_submit);
        assertEquals("注册", text(regist, R.id.Title_title));
        String code = requestCode(regist, "13800000009");
        type(regist, R.id.regist_verifi_edit, code);
        type(regist, R.id.regist_pwd_edit, "newpass");
        // Submit is enabled only once both code and password are filled;
        // screenChecksPhoneCodeAndPassword covers the disabled cases.
        assertTrue(regist.findViewById(R.id.regist_submit).isEnabled());
        click(regist, R.id.regist_submit);
        waitFor(regist::isFinishing);
        List<JSONObject> drivers = backend.store.where("drivers", "contact", "13800000009");
        // Exactly one drivers row for the phone, so registering added it once.
        assertEquals(1, drivers.size());

        assertTrue(signIn("13800000009", "newpass"));
        // The id the app stored at sign-in must be the new row's id.
        assertEquals(drivers.get(0).getLong("id"), Utiles.getID(app));
    }

    @Test
    public void resetsPasswordThenSignsInWithIt() throws Exception {
        addDriver("13800000001", "old");
        RegistActivityy reset = open(R.id.login_forget_pwd);
        assertEquals("重置密码", text(reset, R.id.Title_title));
        // requestCode runs first as the argument, so the phone is typed and the code requested
        // before the code field is filled.
        type(reset, R.id.regist_verifi_edit, requestCode(reset, "13800000001"));
        type(reset, R.id.regist_pwd_edit, "fresh");
        click(reset, R.id.regist_submit);
        waitFor(reset::isFinishing);

        // Order matters: a successful sign-in sets the login flag that signIn reports, so the
        // attempt expected to fail has to come first.
        assertFalse(signIn("13800000001", "old"));
        assertTrue(signIn("13800000001", "fresh"));
    }

    @Test
    public void registeringATakenPhoneIsRefused() throws Exception {
        addDriver("13800000001", "pw");
        RegistActivityy regist = open(R.id.regist_submit);
        type(regist, R.id.regist_verifi_edit, requestCode(regist, "13800000001"));
        type(regist, R.id.regist_pwd_edit, "other");
        click(regist, R.id.regist_submit);
        waitFor(() -> "该手机号已注册".equals(toast()));
        // A refused register leaves the screen open, unlike a successful one, which finishes it.
        assertFalse(regist.isFinishing());
    }

    @Test
    public void screenChecksPhoneCodeAndPassword() throws Exception {
        RegistActivityy regist = open(R.id.regist_submit);
        // Ten digits, one short of the eleven-digit numbers used elsewhere. The toast is read at
        // once, with no wait.
        type(regist, R.id.regist_phone_edit, "1380000000");
        click(regist, R.id.regist_tv_verifi);
        assertEquals("手机号格式不正确", toast());

        String code = requestCode(regist, "13800000009");
        type(regist, R.id.regist_pwd_edit, "pw");
        // A password without a code keeps submit disabled; a code with an empty password does too.
        assertFalse(regist.findViewById(R.id.regist_submit).isEnabled());
        type(regist, R.id.regist_verifi_edit, code);
        type(regist, R.id.regist_pwd_edit, "");
        assertFalse(regist.findViewById(R.id.regist_submit).isEnabled());

        type(regist, R.id.regist_pwd_edit, "pw");
        // Picks a code sure to differ from the real one: if the stored code happens to be 1234,
        // 4321 is typed instead.
        type(regist, R.id.regist_verifi_edit, code.equals("1234") ? "4321" : "1234");
        click(regist, R.id.regist_submit);
        // Idling the main looper runs the work the click queued before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码错误", toast());
        // A wrong code leaves no drivers row for the phone.
        assertTrue(backend.store.where("drivers", "contact", "13800000009").isEmpty());
    }
}
