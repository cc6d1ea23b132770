/*
 * Tests the current-order screen a driver reaches after taking an order. takeOrder() places an
 * order about 100 m from a driver on duty, accepts it in the OrderBroadcast dialog, waits out
 * WaitActivity, and returns the CurrentOrder it opens. The tests cover starting the trip into the
 * meter, stopping the distance refresh after destroy, navigation, and cancelling with a reason.
 * State is checked in the store, in the app object, and in the static OrderService.state.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.Orders;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.broadcast.OrderBroadcast;
import com.velnotor.navisdk.DemoGuideActivity;
import com.velnotor.service.OrderService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class CurrentOrderTest extends AppTest {
    /**
     * Id of the order placed by takeOrder(), used to read its state back from the store.
     */
    private long orderId;

    /** A driver on duty takes an order placed near him, through the dialog and the wait. */
    private CurrentOrder takeOrder() throws Exception {
        // The static dialog is cleared first, so the wait below sees this test's order dialog and
        // not one left by an earlier test.
        OrderBroadcast.dialog = null;
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The order is placed at latitude 38.0410 and the driver is put on duty at 38.0400. The
        // difference of 0.001° latitude is about 111 m, which the screen shows as "0.1".
        orderId = Orders.place(backend, "张先生", "13912345678", "万达广场", 38.0410, 114.5000);
        MainActivity home = onDuty(addDriver("13800000001", "pw"), 38.0400, 114.5000);
        waitFor(() -> OrderBroadcast.dialog != null);
        OrderBroadcast.dialog.findViewById(R.id.btn_positiveButton).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        WaitActivity wait = opened(home, WaitActivity.class);
        // The wait screen is expected to finish after this call on the home screen's order
        // service.
        home.orderService.setTime(home.orderService.time);
        waitFor(wait::isFinishing);
        return opened(home, CurrentOrder.class);
    }

    @Test
    public void startsTheTripIntoTheMeter() throws Exception {
        CurrentOrder current = takeOrder();
        waitFor(() -> current.findViewById(R.id.current_order_start).isEnabled());
        assertEquals("0.1", text(current, R.id.current_order_distance));
        assertEquals("位置 : 万达广场", text(current, R.id.current_location));

        click(current, R.id.current_order_start);
        waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
        Meter_Aty meter = opened(current, Meter_Aty.class);
        assertTrue(current.isFinishing());
        assertEquals("00:00:00", text(meter, R.id.meter_timer));
        assertEquals(2, backend.store.find("orders", orderId).getInt("state"));
        // Starting the trip sets the order to state 2 and marks the app as driving.
        assertTrue(app.getDriving());
    }

    /** Closed, the screen no longer refreshes the distance every two seconds. */
    @Test
    public void stopsRefreshingWhenClosed() throws Exception {
        CurrentOrder current = takeOrder();
        waitFor(() -> text(current, R.id.current_order_distance).equals("0.1"));
        // The activity is destroyed directly through instrumentation, so its onDestroy runs while
        // the test keeps a reference to it.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(current);
        app.setDistance("9000");
        // The sleep of 2.5 s is longer than the two-second refresh period. Idling the main looper
        // afterwards runs anything that was posted, so a live refresh would have shown the new
        // distance 9000.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.1", text(current, R.id.current_order_distance));
    }

    @Test
    public void navigatesToTheCustomer() throws Exception {
        CurrentOrder current = takeOrder();
        // Navigation is tapped only once the customer's latitude has been set in the app.
        waitFor(() -> app.getWaiter_lat() != 0);
        click(current, R.id.tv_daohang);
        DemoGuideActivity guide = opened(current, DemoGuideActivity.class);
        assertEquals("导航中，起点：我的地点", text(guide, R.id.guide_start));
    }

    /** 取消订单: nothing picked or written is refused; a reason picked and text typed cancel the order. */
    @Test
    public void cancelAsksForAReason() throws Exception {
        CurrentOrder current = takeOrder();
        click(current, R.id.current_order_cancel);
        DelectOrder_Aty cancel = opened(current, DelectOrder_Aty.class);
        click(cancel, R.id.tv_submit_delect);
        assertEquals("请选择或填写取消原因", toast());
        // layout_delete_five adds the reason "乘客酒醉无法沟通". The stored cancel text joins it to the
        // typed text with a comma.
        click(cancel, R.id.layout_delete_five);
        ((EditText) cancel.findViewById(R.id.ed_message_sub)).setText("乘客电话一直占线");
        click(cancel, R.id.tv_submit_delect);
        waitFor(cancel::isFinishing);
        JSONObject order = backend.store.find("orders", orderId);
        // A cancelled order is stored in state 4. The current-order screen also finishes, and
        // OrderService.state becomes 1.
        assertEquals(4, order.getInt("state"));
        assertEquals("乘客酒醉无法沟通,乘客电话一直占线", order.getString("cancel"));
        assertTrue(current.isFinishing());
        assertEquals(1, OrderService.state);
        // The driver cancelled: no notice that the customer did.
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
