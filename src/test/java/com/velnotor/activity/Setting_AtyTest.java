/*
 * Checks the settings screen opened from home: the three information pages and the addresses they
 * load, the update check against the version row the backend holds, and signing out. settings()
 * adds one driver, signs them in and keeps the driver's id and the home screen in fields, because
 * the sign-out test also taps home and reads the driver's row afterwards. checkAgainst inserts the
 * version row before it calls settings(), so the check the tap starts finds it.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.Contact;
import com.velnotor.util.Utiles;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class Setting_AtyTest extends AppTest {
    private long driver;
    private MainActivity home;

    /** From the app's start: home, then settings. */
    private Setting_Aty settings() throws Exception {
        driver = addDriver("13800000001", "pw");
        signedIn(driver, "13800000001");
        home = launch();
        click(home, R.id.home_setting);
        return opened(home, Setting_Aty.class);
    }

    private static String message(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The stand-in holds that version; the app checks from settings. */
    private Setting_Aty checkAgainst(String versionNo) throws Exception {
        // isCoerce 0, with the file under the backend's file address; the download asserted later
        // is built by the same fileUrl call.
        backend.store.insert("versions", new JSONObject().put("versionNo", versionNo).put("content", "计价更准确")
                .put("isCoerce", 0).put("appPath", backend.fileUrl("velnotor-" + versionNo + ".apk")).put("size", 2048));
        Setting_Aty setting = settings();
        click(setting, R.id.setting_update);
        return setting;
    }

    @Test
    public void opensEachInformationPage() throws Exception {
        Setting_Aty setting = settings();
        // The app reports v1.0, which is why a 1.1 row counts as newer and a 1.0 row as the same.
        assertEquals("v1.0", text(setting, R.id.tv_version));
        int[] entries = {R.id.setting_aboutus, R.id.setting_cooperation, R.id.setting_description};
        String[] titles = {"关于我们", "隐私协议", "功能介绍"};
        // The three arrays run in step: entry i opens a page titled titles[i] that loads
        // Contact.WEB with ?Type=types[i], for example setting_cooperation with 隐私协议 and Type 7.
        String[] types = {"1", "7", "4"};
        for (int i = 0; i < entries.length; i++) {
            click(setting, entries[i]);
            AboutUs_Aty page = opened(setting, AboutUs_Aty.class);
            assertEquals(titles[i], text(page, R.id.Title_title));
            assertEquals(Contact.WEB + "?Type=" + types[i], shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void offersANewerVersionAndAsksForItsDownload() throws Exception {
        checkAgainst("1.1");
        // The offer dialog appears only after the backend answers, so the test waits for it before
        // reading.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("检查有新版本,是否更新！", message(offer, R.id.textView_dialogCustom_message));
        // Confirming the first dialog opens the version library's dialog, which shows the row's
        // content after its heading.
        offer.findViewById(R.id.textView_dialogCustom_confirm).performClick();
        Dialog version = ShadowDialog.getLatestDialog();
        assertEquals("本次更新内容:\n计价更准确", message(version, R.id.description));
        version.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        List<String> downloads = AllenVersionChecker.getInstance().downloads;
        // The last download is taken, so any earlier entries on the shared checker instance don't
        // matter.
        assertEquals(backend.fileUrl("velnotor-1.1.apk"), downloads.get(downloads.size() - 1));
    }

    @Test
    public void saysTheSameVersionIsTheNewest() throws Exception {
        checkAgainst("1.0");
        waitFor(() -> "当前已是最新版本".equals(toast()));
        // With the same version no dialog appears at all; the answer is only the toast.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void signsOutToSignInOffDuty() throws Exception {
        Setting_Aty setting = settings();
        // The driver goes on duty from home first, so signing out has a working state to undo.
        click(home, R.id.home_work);
        waitFor(() -> home.isWorking);
        click(setting, R.id.setting_exit);
        opened(setting, Login_Aty.class);
        assertTrue(setting.isFinishing());
        waitFor(() -> !home.isWorking);
        // Off duty is checked on both sides, the home flag and the backend row, and the stored
        // login is cleared with the id back at 0.
        assertFalse(backend.store.find("drivers", driver).getBoolean("working"));
        assertFalse(Utiles.getlogin(app));
        assertEquals(0L, Utiles.getID(app));
    }
}
