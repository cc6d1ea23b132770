/*
 * Tests opening a membership from the driver's balance. Through the balance payment, the 600元
 * option is refused with "余额不足" when the balance is 100. The three-month option then succeeds,
 * takes 80 from the balance and records 90 days.
 */
package com.velnotor.activity;

import static com.velnotor.activity.ApplayToolingTest.payResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velnotor.AppTest;
import com.velnotor.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** BecomeVIP opened as Create_Order and ManagementCompanyDetail open it: new MyIntent(this, BecomeVIP.class). */
public class BecomeVIPTest extends AppTest {
    /**
     * Id of the driver created by open(); row() reads that driver's record from the store.
     */
    private long driver;

    private BecomeVIP open(double balance) throws Exception {
        driver = addDriver("13800000001", "pw");
        // The balance is written into the driver's record before sign-in, so the screen reads it
        // when it loads.
        backend.store.find("drivers", driver).put("driverBalance", balance);
        signedIn(driver, "13800000001");
        launch();
        BecomeVIP vip = Robolectric.buildActivity(BecomeVIP.class, new Intent(app, BecomeVIP.class)).setup().get();
        // The screen counts as loaded once the 600元 price has arrived from the backend.
        waitFor(() -> text(vip, R.id.become_nevermoney).equals("600元"));
        return vip;
    }

    private JSONObject row() {
        return backend.store.find("drivers", driver);
    }

    @Test
    public void paysThreeMonthsFromTheBalance() throws Exception {
        BecomeVIP vip = open(100);
        click(vip, R.id.becomevip_icome);
        click(vip, R.id.become_neverll);
        click(vip, R.id.Vip_submit);
        waitFor(() -> "余额不足".equals(toast()));

        click(vip, R.id.become_threell);
        click(vip, R.id.Vip_submit);
        payResult("会员开通成功");
        assertTrue(vip.isFinishing());
        // 100 minus the three-month price leaves 20, and the driver now has 90 membership days.
        assertEquals(20, row().getDouble("driverBalance"), 0);
        assertEquals(90, row().getInt("numberDays"));
    }
}
