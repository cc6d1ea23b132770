/*
 * Tests the management company detail screen for a driver who is a member of branch 2. The tests
 * cover its header and details, leaving the company, and buying membership or insurance from it.
 * Membership is reached through an offer dialog into BecomeVIP and paid from the balance or by
 * WeChat, while insurance goes through BuyBaoXian and an agreement. Payment outcomes are confirmed
 * with ApplayToolingTest's payResult, after which the open detail must show the day counts the
 * backend now holds. Leaving is confirmed in a dialog and clears the driver's branch both on home
 * and in the store.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.velnotor.activity.ApplayToolingTest.payResult;

import android.app.Dialog;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ManagementCompanyDetailTest extends AppTest {

    /** Home for a driver who is a member of 海淀畅行司管公司 (2), once it shows his company. */
    private MainActivity memberHome(long id) throws Exception {
        // branchState 1 with branchId 2 makes the driver a member, and home then shows the
        // company's name in its label.
        backend.store.find("drivers", id).put("branchId", 2).put("branchState", 1);
        signedIn(id, "13800000001");
        MainActivity home = launch();
        waitFor(() -> text(home, R.id.home_company).equals("司管公司：海淀畅行司管公司"));
        return home;
    }

    private ManagementCompanyDetail detail(MainActivity home) throws Exception {
        click(home, R.id.home_company);
        ManagementCompanyDetail detail = opened(home, ManagementCompanyDetail.class);
        // The address fills in once the company's data arrives, so an empty address means the
        // screen is still loading.
        waitFor(() -> !text(detail, R.id.detail_address).isEmpty());
        return detail;
    }

    /** Taps 退出 and confirms it in the dialog. */
    private static void leave(ManagementCompanyDetail detail) {
        click(detail, R.id.btn_quite);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确认退出司管公司，退出后24小时内不能加入任何司管公司!",
                text(confirm, R.id.textView_dialogCustom_message));
        // The leave request goes out through the dialog's confirm button.
        confirm.findViewById(R.id.textView_dialogCustom_confirm).performClick();
    }

    private static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void leavesTheCompanyFromHome() throws Exception {
        long id = addDriver("13800000001", "pw");
        MainActivity home = memberHome(id);
        ManagementCompanyDetail detail = detail(home);
        assertEquals("海淀畅行司管公司", text(detail, R.id.Title_title));
        assertEquals("北京市海淀区中关村大街27号", text(detail, R.id.detail_address));

        leave(detail);
        waitFor(() -> text(home, R.id.home_company).equals("未加入司管公司"));
        // Home's branchId becomes an empty string, and the store drops the field entirely.
        assertEquals("", home.branchId);
        assertFalse(backend.store.find("drivers", id).has("branchId"));
        // After leaving, the detail opens the company list and finishes itself.
        opened(detail, ManagementCompany.class);
        assertTrue(detail.isFinishing());
    }

    /** Membership bought for a month from the balance: the detail shows the backend's days, at once and reopened. */
    @Test
    public void aPaidCompanyOffersItsMembership() throws Exception {
        long id = addDriver("13800000001", "pw");
        // Twelve days plus one month of 30 days gives 42, and the balance of 200 covers the
        // monthly price of 99.
        backend.store.find("drivers", id).put("numberDays", 12).put("driverBalance", 200);
        MainActivity home = memberHome(id);
        ManagementCompanyDetail detail = detail(home);
        BecomeVIP vip = becomeVip(detail, 12);
        click(vip, R.id.becomevip_icome);
        click(vip, R.id.Vip_submit);
        payResult("会员开通成功");
        // Right after paying, the detail's text uses a half-width colon, while the reopened
        // screen's text uses a full-width one; both must carry 42 days.
        waitFor(() -> text(detail, R.id.tv_numDays_vip).equals("当前剩余会员天数:42天"));
        assertEquals(42, backend.store.find("drivers", id).getInt("numberDays"));
        ManagementCompanyDetail reopened = detail(home);
        waitFor(() -> text(reopened, R.id.tv_numDays_vip).equals("当前剩余会员天数：42天"));
    }

    /** Membership for 3 months by WeChat, WeChat answering paid: the open detail shows the backend's days. */
    @Test
    public void showsTheMembershipPaidByWeChat() throws Exception {
        long id = addDriver("13800000001", "pw");
        backend.store.find("drivers", id).put("numberDays", 42);
        ManagementCompanyDetail detail = detail(memberHome(id));
        BecomeVIP vip = becomeVip(detail, 42);
        click(vip, R.id.become_threell);
        click(vip, R.id.becomevip_wechat);
        click(vip, R.id.Vip_submit);
        // The WeChat order is ready once the app holds a payment id; the SDK's success answer is
        // then replayed through WXPayEntryActivity's onResp.
        waitFor(() -> !app.getWxPayID().isEmpty());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        payResult("支付成功");
        // 42 days plus three months of 30 days gives 132.
        waitFor(() -> text(detail, R.id.tv_numDays_vip).equals("当前剩余会员天数:132天"));
        assertEquals(132, backend.store.find("drivers", id).getInt("numberDays"));
    }

    /** The detail showing the member's days, 会员 tapped and its offer taken: BecomeVIP with its prices. */
    private BecomeVIP becomeVip(ManagementCompanyDetail detail, int days) throws Exception {
        waitFor(() -> text(detail, R.id.tv_numDays_vip).equals("当前剩余会员天数：" + days + "天"));
        click(detail, R.id.tv_company_vip);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("会员每月99元，享优先派单", text(offer, R.id.textView_dialogCustom_message));
        offer.findViewById(R.id.textView_dialogCustom_confirm).performClick();
        BecomeVIP vip = opened(detail, BecomeVIP.class);
        // BecomeVIP is ready once this price field reads 600元.
        waitFor(() -> text(vip, R.id.become_nevermoney).equals("600元"));
        return vip;
    }

    /** Insurance, run out, bought again from the balance: the detail shows the backend's days. */
    @Test
    public void showsTheInsuranceBought() throws Exception {
        long id = addDriver("13800000001", "pw");
        // Per the wait below, an insurance value of -2 shows as zero days remaining.
        backend.store.find("drivers", id).put("insurance", -2).put("driverBalance", 200).put("isVerify", 1).put("driverIsCard", 1);
        ManagementCompanyDetail detail = detail(memberHome(id));
        waitFor(() -> text(detail, R.id.tv_numDays_Insurance).equals("当前剩余保险天数：0 天"));
        click(detail, R.id.tv_company_Insurance);
        BuyBaoXian baoxian = opened(detail, BuyBaoXian.class);
        waitFor(() -> text(baoxian, R.id.baoxian_nums).equals("全国已开通此功能0人"));
        click(baoxian, R.id.baoxian_icome);
        click(baoxian, R.id.baoxian_submit);
        payResult("是否确认购买保险");
        // Confirming the purchase starts another activity, so its start is awaited before a result
        // is fed back.
        waitFor(() -> shadowOf(baoxian).peekNextStartedActivity() != null);
        shadowOf(baoxian).receiveResult(shadowOf(baoxian).getNextStartedActivity(), 1, null); // the agreement, agreed to
        payResult("保险购买成功");
        // The purchased insurance shows thirty days.
        waitFor(() -> text(detail, R.id.tv_numDays_Insurance).equals("当前剩余保险天数：30天"));
    }

    @Test
    public void refusesLeavingTwice() throws Exception {
        MainActivity home = memberHome(addDriver("13800000001", "pw"));
        // Two detail screens are opened over the same membership, so the second still offers to
        // leave after the first has left.
        ManagementCompanyDetail first = detail(home);
        ManagementCompanyDetail second = detail(home);
        leave(first);
        waitFor(first::isFinishing);

        leave(second);
        // The backend refuses a driver who is no longer in the company, and the screen stays open.
        waitFor(() -> "您不是该司管公司的司机".equals(toast()));
        assertFalse(second.isFinishing());
    }
}
