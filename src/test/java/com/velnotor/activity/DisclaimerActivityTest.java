/*
 * Checks that a driver without a company is first shown the disclaimer page, loaded from the web
 * address with Type=2. Accepting it moves on to the company list, and a second tap on home then
 * skips the disclaimer and opens the company list directly.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.Contact;

import org.junit.Test;

public class DisclaimerActivityTest extends AppTest {

    @Test
    public void aDriverWithNoCompanyReadsTheDisclaimerOnceAndGoesOnToTheCompanies() throws Exception {
        signedIn(addDriver("13800000001", "pw"), "13800000001");
        MainActivity home = launch();
        // Home fills the company label asynchronously, so the test waits until it shows the
        // not-joined text before tapping.
        waitFor(() -> text(home, R.id.home_company).equals("未加入司管公司"));
        click(home, R.id.home_company);
        DisclaimerActivity disclaimer = opened(home, DisclaimerActivity.class);
        assertEquals("免责声明", text(disclaimer, R.id.Title_title));
        WebView page = disclaimer.findViewById(R.id.webview);
        assertEquals(Contact.WEB + "?Type=2", shadowOf(page).getLastLoadedUrl());

        click(disclaimer, R.id.btn_submit);
        opened(disclaimer, ManagementCompany.class);
        assertTrue(disclaimer.isFinishing());

        click(home, R.id.home_company);
        opened(home, ManagementCompany.class);
    }
}
