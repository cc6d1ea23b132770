/*
 * Checks that a signed-in driver's tap on the home screen's billing-notice entry opens
 * Accounting_notice titled "会员计费须知", and that the title bar's left button finishes that screen.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

import org.junit.Test;

public class Accounting_noticeTest extends AppTest {

    @Test
    public void homeOpensTheBillingNotice() throws Exception {
        signedIn(addDriver("13800000001", "pw"), "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_accounting_notice);
        Accounting_notice notice = opened(home, Accounting_notice.class);
        assertEquals("会员计费须知", text(notice, R.id.Title_title));
        click(notice, R.id.Title_left);
        assertTrue(notice.isFinishing());
    }
}
