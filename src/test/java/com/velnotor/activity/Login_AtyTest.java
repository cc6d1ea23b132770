/*
 * Tests sign-in starting from home, which sends a signed-out driver to Login_Aty. Valid input
 * opens the privacy agreement for a result with request code 1, and the submit button stays
 * disabled while the agreement is pending. Only an agreed answer leads to sign-in. Success stores
 * the driver id and the login flag, returns to home as singleTask, puts the driver on duty and
 * lets him receive new orders. A wrong password, bad input or a declined agreement each leave the
 * driver signed out.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.EditText;

import backend.Orders;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.broadcast.OrderBroadcast;
import com.velnotor.util.AgreementDialog;
import com.velnotor.util.Utiles;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class Login_AtyTest extends AppTest {

    /**
     * Set by submit so a test can check that same home after sign-in.
     */
    private MainActivity home;

    /** From the app's start to sign-in, then phone and password typed and submitted. */
    private Login_Aty submit(String phone, String password) {
        home = launch();
        Login_Aty login = opened(home, Login_Aty.class);
        ((EditText) login.findViewById(R.id.login_phone_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
        click(login, R.id.login_submit);
        return login;
    }

    /** The privacy agreement that sign-in opened, answered; its answer goes back to sign-in. */
    private void answerAgreement(Login_Aty login, boolean agree) {
        // The agreement is started for a result, so it is rebuilt from the recorded intent and its
        // answer is delivered back by hand.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        AgreementDialog agreement = Robolectric.buildActivity(AgreementDialog.class, started.intent).setup().get();
        assertEquals("隐私协议", text(agreement, R.id.agreement_title));
        click(agreement, agree ? R.id.agreement_agree : R.id.agreement_disagree);
        assertTrue(agreement.isFinishing());
        // Only the result code is passed on as the answer; an empty intent serves as data.
        shadowOf(login).receiveResult(started.intent, shadowOf(agreement).getResultCode(), new Intent());
    }

    /** Signing in brings back the one home (singleTask), which shows the driver on duty and is offered orders. */
    @Test
    public void signsInAndGoesOnDuty() throws Exception {
        long id = addDriver("13800000001", "secret");
        // Cleared so the later wait sees only a dialog shown for the order placed in this test.
        OrderBroadcast.dialog = null;
        Login_Aty login = submit("13800000001", "secret");
        // Sets the device position near the order placed below, before sign-in completes.
        locate(38.0400, 114.5000);
        answerAgreement(login, true);
        waitFor(login::isFinishing);
        assertEquals(id, Utiles.getID(app));
        assertTrue(Utiles.getlogin(app));
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Checked through the manifest: singleTask makes the start reuse the existing home instead
        // of stacking a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(started.getComponent(), 0).launchMode);
        waitFor(() -> "听单中".equals(text(home, R.id.home_state)));
        assertEquals("13800000001", text(home, R.id.home_account));
        assertTrue(backend.store.find("drivers", id).getBoolean("working"));
        // An order placed close to the driver's position must reach him as an order dialog.
        Orders.place(backend, "张先生", "13912345678", "万达广场", 38.0410, 114.5000);
        waitFor(() -> OrderBroadcast.dialog != null);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        addDriver("13800000001", "secret");
        Login_Aty login = submit("13800000001", "guess");
        answerAgreement(login, true);
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(Utiles.getlogin(app));
        assertTrue(login.findViewById(R.id.login_submit).isEnabled());
    }

    @Test
    public void tenDigitPhoneAndEmptyPasswordAreChecked() {
        // Ten digits fail the phone check; these checks run before any agreement, so no activity
        // is started.
        submit("1380000000", "secret");
        assertEquals("手机号不正确", toast());
        Login_Aty login = submit("13800000001", "");
        assertEquals("密码格式不正确", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void decliningTheAgreementSendsNothing() throws Exception {
        long id = addDriver("13800000001", "secret");
        Login_Aty login = submit("13800000001", "secret");
        // The submit button is disabled while the agreement is pending and becomes enabled again
        // after a decline.
        assertFalse(login.findViewById(R.id.login_submit).isEnabled());
        answerAgreement(login, false);
        assertTrue(login.findViewById(R.id.login_submit).isEnabled());
        assertFalse(login.isFinishing());
        assertFalse(Utiles.getlogin(app));
    }
}
