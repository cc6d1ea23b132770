/*
 * Tests the insurance purchase screen (BuyBaoXian). open() seeds a driver with a verification flag
 * and a balance of 100, then opens the screen from home. buy() confirms the purchase dialog and
 * accepts the agreement screen it starts. The tests cover Alipay, first unpaid and then paid
 * through the static PayTask.paid flag, payment from the balance, and an unverified driver being
 * sent to DriverInfo. Results are checked in the pay-result dialogs and in the driver's insurance
 * and balance fields in the store.
 */
package com.velnotor.activity;

import static com.velnotor.activity.ApplayToolingTest.payResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alipay.sdk.app.PayTask;
import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.util.AgreementDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class BuyBaoXianTest extends AppTest {
    private long driver;

    /**
     * PayTask.paid is static and outlives a test, so it is reset after each one to keep later
     * tests unpaid by default.
     */
    @After
    public void unpaid() {
        PayTask.paid = false;
    }

    /** From the app's start, a driver (verified or not) opens 购买保险 and its offer comes in. */
    private BuyBaoXian open(int verified) throws Exception {
        driver = addDriver("13800000001", "pw");
        // The same value goes into both verification fields, so 1 makes the driver fully verified
        // and 0 makes the driver unverified.
        backend.store.find("drivers", driver).put("isVerify", verified).put("driverIsCard", verified).put("driverBalance", 100);
        signedIn(driver, "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_baoxian);
        BuyBaoXian baoxian = opened(home, BuyBaoXian.class);
        shadowOf(home).getNextStartedActivityForResult(); // the home's start of this screen, listed there too
        waitFor(() -> text(baoxian, R.id.baoxian_nums).equals("全国已开通此功能0人"));
        return baoxian;
    }

    /** 立即购买, confirmed; then the agreement, agreed to. */
    private void buy(BuyBaoXian baoxian) throws Exception {
        click(baoxian, R.id.baoxian_submit);
        payResult("是否确认购买保险");
        waitFor(() -> shadowOf(baoxian).peekNextStartedActivityForResult() != null);
        IntentForResult agreement = shadowOf(baoxian).getNextStartedActivityForResult();
        // The agreement screen must be AgreementDialog, pointed at the page whose URL ends in
        // loadAboutUs.do?Type=3.
        assertEquals(AgreementDialog.class.getName(), agreement.intent.getComponent().getClassName());
        assertTrue(agreement.intent.getStringExtra("url").endsWith("loadAboutUs.do?Type=3"));
        // Result code 1 is handed back as the driver agreeing, which lets the purchase go on to
        // payment.
        shadowOf(baoxian).receiveResult(agreement.intent, 1, null);
    }

    private JSONObject row() {
        return backend.store.find("drivers", driver);
    }

    @Test
    public void buysInsuranceWithAlipay() throws Exception {
        BuyBaoXian baoxian = open(1);
        assertEquals("55元", text(baoxian, R.id.baoxian_threemoney));
        // 55元 spread over 90 days is about 0.611, shown as "0.61元/每天".
        assertEquals("折合0.61元/每天", text(baoxian, R.id.zhekou_three));
        click(baoxian, R.id.baoxian_threell);
        buy(baoxian);
        payResult("支付失败");
        // While payment fails, no insurance days are written.
        assertEquals(0, row().optInt("insurance"));

        PayTask.paid = true;
        buy(baoxian);
        payResult("支付成功");
        // The paid result is written asynchronously, so the test waits until the three-month
        // option has recorded 90 days.
        waitFor(() -> row().optInt("insurance") == 90);
    }

    @Test
    public void buysInsuranceFromTheBalance() throws Exception {
        BuyBaoXian baoxian = open(1);
        click(baoxian, R.id.baoxian_icome);
        buy(baoxian);
        payResult("保险购买成功");
        assertTrue(baoxian.isFinishing());
        // Without choosing a period, paying from the balance takes 20 of the 100 and records 30
        // days.
        assertEquals(30, row().getInt("insurance"));
        assertEquals(80, row().getDouble("driverBalance"), 0);
    }

    @Test
    public void unverifiedDriverIsSentToVerify() throws Exception {
        BuyBaoXian baoxian = open(0);
        click(baoxian, R.id.baoxian_submit);
        payResult("是否确认购买保险");
        payResult("您有未认证信息，请先到个人中心完成信息认证");
        IntentForResult verify = shadowOf(baoxian).getNextStartedActivityForResult();
        assertEquals(DriverInfo.class.getName(), verify.intent.getComponent().getClassName());
        // The verification screen is started with request code 101.
        assertEquals(101, verify.requestCode);
    }
}
