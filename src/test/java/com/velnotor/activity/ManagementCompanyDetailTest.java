package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ManagementCompanyDetailTest extends AppTest {

    /** Home for a driver who is a member of 海淀畅行司管公司 (2), once it shows his company. */
    private MainActivity memberHome(long id) throws Exception {
        backend.store.find("drivers", id).put("branchId", 2).put("branchState", 1);
        signedIn(id, "13800000001");
        MainActivity home = launch();
        waitFor(() -> text(home, R.id.home_company).equals("司管公司：海淀畅行司管公司"));
        return home;
    }

    private ManagementCompanyDetail detail(MainActivity home) throws Exception {
        click(home, R.id.home_company);
        ManagementCompanyDetail detail = opened(home, ManagementCompanyDetail.class);
        waitFor(() -> !text(detail, R.id.detail_address).isEmpty());
        return detail;
    }

    /** Taps 退出 and confirms it in the dialog. */
    private static void leave(ManagementCompanyDetail detail) {
        click(detail, R.id.btn_quite);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确认退出司管公司，退出后24小时内不能加入任何司管公司!",
                text(confirm, R.id.textView_dialogCustom_message));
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
        assertEquals("", home.branchId);
        assertFalse(backend.store.find("drivers", id).has("branchId"));
        opened(detail, ManagementCompany.class);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPaidCompanyOffersItsMembership() throws Exception {
        ManagementCompanyDetail detail = detail(memberHome(addDriver("13800000001", "pw")));
        click(detail, R.id.tv_company_vip);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("会员每月99元，享优先派单", text(offer, R.id.textView_dialogCustom_message));
        offer.findViewById(R.id.textView_dialogCustom_confirm).performClick();
        opened(detail, BecomeVIP.class);
    }

    @Test
    public void refusesLeavingTwice() throws Exception {
        MainActivity home = memberHome(addDriver("13800000001", "pw"));
        ManagementCompanyDetail first = detail(home);
        ManagementCompanyDetail second = detail(home);
        leave(first);
        waitFor(first::isFinishing);

        leave(second);
        waitFor(() -> "您不是该司管公司的司机".equals(toast()));
        assertFalse(second.isFinishing());
    }
}
