package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import backend.Orders;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.broadcast.OrderBroadcast;
import com.velnotor.navisdk.DemoGuideActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CurrentOrderTest extends AppTest {
    private long orderId;

    /** A driver on duty takes an order placed near him, through the dialog and the wait. */
    private CurrentOrder takeOrder() throws Exception {
        OrderBroadcast.dialog = null;
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        orderId = Orders.place(backend, "张先生", "13912345678", "万达广场", 38.0410, 114.5000);
        MainActivity home = onDuty(addDriver("13800000001", "pw"), 38.0400, 114.5000);
        waitFor(() -> OrderBroadcast.dialog != null);
        OrderBroadcast.dialog.findViewById(R.id.btn_positiveButton).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        WaitActivity wait = opened(home, WaitActivity.class);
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
        assertTrue(app.getDriving());
    }

    @Test
    public void navigatesToTheCustomer() throws Exception {
        CurrentOrder current = takeOrder();
        waitFor(() -> app.getWaiter_lat() != 0);
        click(current, R.id.tv_daohang);
        DemoGuideActivity guide = opened(current, DemoGuideActivity.class);
        assertEquals("导航中，起点：我的地点", text(guide, R.id.guide_start));
    }

    /** 取消订单: nothing picked or written is refused; with a reason picked, submit shows its dialog. */
    @Test
    public void cancelAsksForAReason() throws Exception {
        CurrentOrder current = takeOrder();
        click(current, R.id.current_order_cancel);
        DelectOrder_Aty cancel = opened(current, DelectOrder_Aty.class);
        click(cancel, R.id.tv_submit_delect);
        assertEquals("请选择或填写取消原因", toast());
        Dialog before = ShadowDialog.getLatestDialog();
        click(cancel, R.id.layout_delete_two);
        click(cancel, R.id.tv_submit_delect);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
