/*
 * Tests the home screen from launch: the signed-in driver's account and state, going on and off
 * duty, the scrolling notices of other orders, and two entries that open their screens. Each test
 * adds its own drivers and orders to the emptied backend store.
 */
package com.velnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.velnotor.activity.EditInfo_Aty;
import com.velnotor.activity.Revenue_Aty;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void signedInDriverSeesHome() throws Exception {
        signedIn(addDriver("13800000001", "pw"), "13800000001");
        MainActivity home = launch();
        // A signed-in launch stays on home and opens no other screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("13800000001", text(home, R.id.home_account));
        assertEquals("未出车", text(home, R.id.home_state));
    }

    @Test
    public void goesOnAndOffDuty() throws Exception {
        long id = addDriver("13800000001", "pw");
        signedIn(id, "13800000001");
        MainActivity home = launch();
        // The tap goes through the backend, so the test waits on isWorking before checking both
        // the label and the stored working flag.
        click(home, R.id.home_work);
        waitFor(() -> home.isWorking);
        assertEquals("收工", text(home, R.id.home_work));
        assertTrue(backend.store.find("drivers", id).getBoolean("working"));

        click(home, R.id.home_work);
        waitFor(() -> !home.isWorking);
        assertEquals("未出车", text(home, R.id.home_state));
        assertFalse(backend.store.find("drivers", id).getBoolean("working"));
    }

    @Test
    public void noticesScrollThroughFinishedOrders() throws Exception {
        long me = addDriver("13800000001", "pw");
        long other = addDriver("13912345678", "pw");
        // Two drivers each have a finished order. The test expects the order inserted second to be
        // shown first.
        backend.store.insert("orders", new JSONObject().put("driverId", me).put("state", 3).put("drivingMoney", 58));
        backend.store.insert("orders", new JSONObject().put("driverId", other).put("state", 3).put("drivingMoney", 42.5));
        signedIn(me, "13800000001");
        MainActivity home = launch();
        // The notice's text view only exists once the reply has filled the scrolling view.
        waitFor(() -> home.findViewById(R.id.jdview_content) != null);
        TextView notice = home.findViewById(R.id.jdview_content);
        // The phone's middle four digits are masked, and the money is printed as a double, so 58
        // becomes "58.0".
        assertEquals("139****5678 42.5元", notice.getText().toString());

        // Three seconds matches JDAdverView's 3000 ms interval, so exactly one step happens.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("138****0001 58.0元", notice.getText().toString());
        assertEquals(home.getResources().getColor(R.color.c_FF5252), notice.getCurrentTextColor());
    }

    /** The entries whose screens have no test of their own: 营收, and 编辑资料 with its title. */
    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        signedIn(addDriver("13800000001", "pw"), "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_revenue);
        opened(home, Revenue_Aty.class);
        click(home, R.id.home_edit_info);
        EditInfo_Aty editInfo = opened(home, EditInfo_Aty.class);
        // EditInfo_Aty must show its title bar with the title text.
        assertEquals(View.VISIBLE, editInfo.findViewById(R.id.Title_title).getVisibility());
        assertEquals("编辑资料", text(editInfo, R.id.Title_title));
    }
}
