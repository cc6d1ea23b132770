/*
 * Tests 我的账户 for a driver signed in before each test. It checks the balance and the points list,
 * the recharges made through Alipay and through WeChat, and the toasts shown when no amount or no
 * pay way has been picked. open sets the balance and launches home, pay picks and pays, and answer
 * checks and closes the result dialog. PayTask.paid decides the outcome of an Alipay payment and
 * is cleared after each test.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.wxapi.WXPayEntryActivity;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTest {
    private long driver;

    @Before
    public void addDriver() throws Exception {
        driver = addDriver("13800000001", "pw");
        signedIn(driver, "13800000001");
    }

    @After
    public void unpaid() {
        // The flag is static, so a paid run would otherwise make the next test's Alipay payment
        // succeed.
        PayTask.paid = false;
    }

    /** From the app's start, a signed-in driver with that balance opens 我的账户. */
    private Account open(double balance) throws Exception {
        // The balance and 30 points are set on the stored driver before launch, so the screen
        // loads them.
        backend.store.find("drivers", driver).put("driverBalance", balance).put("integral", 30);
        MainActivity home = launch();
        click(home, R.id.home_my_account);
        Account account = opened(home, Account.class);
        // The balance is shown with two decimals, for example 88.5 becomes "88.50".
        waitFor(() -> text(account, R.id.account_money).equals(String.format("%.2f", balance)));
        return account;
    }

    /** Picks the amount at that place and the pay way, then pays. */
    private static void pay(Account account, int amount, int way) {
        GridView grid = account.findViewById(R.id.account_grid);
        // amount is a grid position, used as both the position and the id, not a sum of money. In
        // these tests, positions 0, 1 and 5 charge 50, 100 and 1000.
        grid.performItemClick(null, amount, amount);
        // way is the id of the pay-way view to tap.
        click(account, way);
        click(account, R.id.item_account_Pay);
    }

    /** Waits for the pay result's dialog, checks what it says and taps 知道了. */
    private static void answer(String message) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.textView_dialogCustom_message)).getText().toString());
        dialog.findViewById(R.id.textView_dialogCustom_confirm).performClick();
    }

    @Test
    public void showsBalanceAndPointsWithTheirList() throws Exception {
        // Two point entries are added. The list is expected to show the later entry, 积分兑换, first.
        backend.store.insert("integrals", new JSONObject().put("driverId", driver).put("time", "2024-05-01").put("typeName", "完成订单").put("integral", 40));
        backend.store.insert("integrals", new JSONObject().put("driverId", driver).put("time", "2024-05-02").put("typeName", "积分兑换").put("integral", -10));
        Account account = open(88.5);
        assertEquals("30", text(account, R.id.account_jifen));
        click(account, R.id.account_jifen_tab);
        assertEquals(View.VISIBLE, account.findViewById(R.id.account_lableRight).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.account_lableLeft).getVisibility());
        assertEquals("30", text(account, R.id.integral_num));
        ListView list = account.findViewById(R.id.integral_details);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("积分兑换", ((Map<?, ?>) list.getAdapter().getItem(0)).get("typeName"));
    }

    @Test
    public void unpaidAlipayRechargeLeavesTheBalance() throws Exception {
        Account account = open(20);
        // Position 1 creates a recharge of 100. PayTask.paid is false, so the payment fails, the
        // recharge stays unpaid and the balance stays at 20.
        pay(account, 1, R.id.account_zhifubao);
        answer("支付失败");
        waitFor(() -> !backend.store.table("recharges").isEmpty());
        JSONObject recharge = backend.store.table("recharges").get(0);
        assertEquals(100, recharge.getDouble("rechargeMoney"), 0);
        assertFalse(recharge.getBoolean("paid"));
        assertEquals(20, backend.store.find("drivers", driver).getDouble("driverBalance"), 0);
        assertEquals("20.00", text(account, R.id.account_money));
    }

    @Test
    public void paidAlipayRechargeGrowsTheBalance() throws Exception {
        // The flag is set before any payment starts, so this Alipay payment succeeds.
        PayTask.paid = true;
        Account account = open(20);
        pay(account, 5, R.id.account_zhifubao);
        answer("支付成功");
        // 20 plus the 1000 at position 5 gives 1020.00.
        waitFor(() -> text(account, R.id.account_money).equals("1020.00"));
        assertTrue(backend.store.table("recharges").get(0).getBoolean("paid"));
    }

    @Test
    public void weChatPaysThroughWeChatsAnswer() throws Exception {
        Account account = open(0);
        pay(account, 0, R.id.account_wechat);
        // The WeChat pay id is set once the backend answers, and no result dialog appears until
        // WeChat's answer arrives.
        waitFor(() -> !app.getWxPayID().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());

        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Each answer goes through its own WXPayEntryActivity, as WeChat would deliver it: a
        // cancel gives 支付失败, and ERR_OK then gives 支付成功 and a balance of 50.00.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        answer("支付失败");
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        answer("支付成功");
        waitFor(() -> text(account, R.id.account_money).equals("50.00"));
    }

    @Test
    public void amountAndPayWayMustBePicked() throws Exception {
        Account account = open(0);
        // With no amount picked, paying only shows a toast.
        click(account, R.id.item_account_Pay);
        assertEquals("请选择充值金额", toast());
        ((GridView) account.findViewById(R.id.account_grid)).performItemClick(null, 2, 2);
        // With an amount picked but no pay way, a second toast follows, and no recharge is
        // created.
        click(account, R.id.item_account_Pay);
        assertEquals("请选择支付方式", toast());
        assertTrue(backend.store.table("recharges").isEmpty());
    }
}
