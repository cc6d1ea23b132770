/*
 * Checks the order service of a driver on duty at home. Orders placed near the driver turn into a
 * dialog with address, distance and countdown; grabbing one opens the waiting screen and then the
 * current order; losing the race shows the waiting screen's button; a customer's cancel closes the
 * dialog or the current order; and in the background the order is kept on the application and
 * shown on return. tick posts the message the service's timer would, so each poll happens when the
 * test asks. OrderBroadcast.dialog is a static that is reset before each test and read as the sign
 * a dialog is up.
 */
package com.velnotor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.Orders;

import com.baidu.tts.client.SpeechSynthesizer;
import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.activity.CurrentOrder;
import com.velnotor.activity.WaitActivity;
import com.velnotor.base.Contact;
import com.velnotor.broadcast.OrderBroadcast;
import com.velnotor.net.HttpUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OrderServiceTest extends AppTest {
    private MainActivity home;

    @Before
    public void driverOnDutyAtHome() throws Exception {
        // The static dialog outlives a test, so it is cleared before the driver goes on duty at
        // 38.0400, 114.5000, beside the orders placed below.
        OrderBroadcast.dialog = null;
        home = onDuty(addDriver("13800000001", "pw"), 38.0400, 114.5000);
    }

    /** A notification's countdown ends with its test. */
    @After
    public void endNotification() {
        // The timer exists only after a notification; cancelling it keeps its countdown from
        // running into the next test.
        if (home.orderService.timerNotification != null) home.orderService.timerNotification.cancel();
    }

    /** The customer places an order that many seconds ago near the driver; the service polls. */
    private long placedAndPolled(int secondsAgo) throws Exception {
        long id = Orders.place(backend, "张先生", "13912345678", "万达广场", 38.0410, 114.5000);
        // placedAt is moved back by secondsAgo, e.g. 10 gives 10 000 ms, so the countdown starts
        // already shortened.
        backend.store.find("orders", id).put("placedAt", System.currentTimeMillis() - secondsAgo * 1000L);
        tick();
        return id;
    }

    /** What the service's timer does on each tick. */
    private void tick() {
        Message message = home.orderService.handler.obtainMessage();
        // arg1 1 marks the message as a poll, as the timer's would.
        message.arg1 = 1;
        home.orderService.handler.sendMessage(message);
    }

    private static String dialogText(int id) {
        return ((TextView) OrderBroadcast.dialog.findViewById(id)).getText().toString();
    }

    /** Taps 接单 in the dialog; the grab is taken and the driver waits for the outcome. */
    private WaitActivity grab() throws Exception {
        waitFor(() -> OrderBroadcast.dialog != null);
        OrderBroadcast.dialog.findViewById(R.id.btn_positiveButton).performClick();
        // The grab opens the waiting screen only after the backend answers, so the test waits for
        // a started activity before opened reads it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return opened(home, WaitActivity.class);
    }

    private CurrentOrder won() throws Exception {
        WaitActivity wait = grab();
        // A second tick makes the service poll again and learn how the grab went, which closes the
        // waiting screen.
        tick();
        waitFor(wait::isFinishing);
        return opened(home, CurrentOrder.class);
    }

    private void inBackground(boolean background) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        // The process list reported for the app's package name: cached importance stands for
        // background, foreground otherwise.
        process.importance = background ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void dispatchedOrderShowsInTheDialog() throws Exception {
        placedAndPolled(10);
        waitFor(() -> OrderBroadcast.dialog != null);
        assertTrue(OrderBroadcast.dialog.isShowing());
        // 0.1 km because the order sits 0.001° of latitude north of the driver, about 111 m.
        assertEquals("万达广场\n预计里程：0.1公里", dialogText(R.id.tv_message));
        int left = Integer.parseInt(dialogText(R.id.tv_timer));
        // Placed 10 s ago, the countdown must show more than 15 and at most 20 seconds.
        assertTrue("countdown " + left, left > 15 && left <= 20);
    }

    @Test
    public void grabbedOrderOpensTheCurrentOrder() throws Exception {
        // A farther order, about 2.4 km off at 38.0600, 114.5100, is placed first; the dialog must
        // still offer 万达广场.
        Orders.place(backend, "李女士", "13700000000", "火车站", 38.0600, 114.5100);
        long id = placedAndPolled(0);
        waitFor(() -> OrderBroadcast.dialog != null);
        assertTrue(dialogText(R.id.tv_message).startsWith("万达广场"));
        CurrentOrder current = won();
        assertEquals(1, backend.store.find("orders", id).getInt("state"));
        assertEquals("张先生", current.getIntent().getStringExtra("customerName"));
        waitFor(() -> text(current, R.id.current_order_phone).equals("13912345678"));
        // After winning, the order row's state is 1 and the service's state is 2.
        assertEquals(2, OrderService.state);
    }

    @Test
    public void secondDriverToGrabIsToldItIsLost() throws Exception {
        long other = addDriver("13800000002", "pw");
        long id = placedAndPolled(0);
        waitFor(() -> OrderBroadcast.dialog != null);
        Map<String, Object> grab = new HashMap<>();
        grab.put("driverId", other);
        grab.put("billId", id);
        // A one-element array, because the callback may only capture an effectively final
        // variable.
        boolean[] done = {false};
        // The other driver grabs through the app's own HTTP client before this driver taps, so the
        // backend gives the order to them.
        HttpUtils.getInstance(app).post(Contact.RECIVE_ORDER, grab, new HttpUtils.HttpCallBack() {
            @Override
            public void Success(Request request, String json) {
                done[0] = true;
            }

            @Override
            public void Error(IOException e, Request request) {
            }
        });
        waitFor(() -> done[0]);

        WaitActivity wait = grab();
        tick();
        // Losing shows the button and hides the waiting text, and the order row keeps the other
        // driver's id.
        waitFor(() -> wait.findViewById(R.id.tv_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, wait.findViewById(R.id.tv_wait).getVisibility());
        assertEquals(other, backend.store.find("orders", id).getLong("driverId"));
    }

    @Test
    public void customersCancelClosesTheDialog() throws Exception {
        long id = placedAndPolled(0);
        waitFor(() -> OrderBroadcast.dialog != null);
        // The cancel is made in the backend; the service sees it only on the next tick.
        Orders.cancel(backend, id);
        tick();
        waitFor(() -> OrderBroadcast.dialog == null);
    }

    @Test
    public void customersCancelClosesTheCurrentOrder() throws Exception {
        long id = placedAndPolled(0);
        CurrentOrder current = won();
        Orders.cancel(backend, id);
        tick();
        waitFor(current::isFinishing);
        assertTrue(SpeechSynthesizer.getInstance().spoken.contains("用户已取消该订单"));
        // The cancel is spoken aloud and the service state goes back to 1.
        assertEquals(1, OrderService.state);
    }

    @Test
    public void orderDispatchedInTheBackgroundShowsOnReturnWithTheTimeLeft() throws Exception {
        // Pausing home and reporting the process as cached puts the app in the background.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        inBackground(true);
        // The spoken list is cleared so that index 0 is this order's announcement.
        SpeechSynthesizer.getInstance().spoken.clear();
        long id = placedAndPolled(10);
        // The application keeps the order, with its id as a string, while no dialog shows.
        waitFor(() -> app.getNewOrder().getId().equals(id + ""));
        assertNull(OrderBroadcast.dialog);
        assertEquals("您有新的订单", SpeechSynthesizer.getInstance().spoken.get(0));

        inBackground(false);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // Idling runs what resume posted; the dialog then shows the time left since placing, again
        // more than 15 s.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OrderBroadcast.dialog.isShowing());
        int left = Integer.parseInt(dialogText(R.id.tv_timer));
        assertTrue("countdown " + left, left > 15 && left <= 20);
    }

    /** An order dispatched in the background after one the customer cancelled keeps its 30 s. */
    @Test
    public void orderAfterACancelledOneKeepsItsWindow() throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        inBackground(true);
        long first = placedAndPolled(0);
        waitFor(() -> app.getNewOrder().getId().equals(first + ""));
        Orders.cancel(backend, first);
        tick();
        // The cancel has to be handled, with the notification flag set, before the second order is
        // placed.
        waitFor(app::getNotification);
        long second = placedAndPolled(0);
        waitFor(() -> app.getNewOrder().getId().equals(second + ""));
        // A real 18 s sleep lets a countdown running on real time advance; the second order must
        // still be held after it, within its own 30 s.
        Thread.sleep(18000);
        assertEquals(second + "", app.getNewOrder().getId());
    }

    @Test
    public void orderOlderThanAMinuteIsNotShown() throws Exception {
        // 61 s old is past a minute: no dialog appears, but the id is stored and the notification
        // flag is set.
        long id = placedAndPolled(61);
        waitFor(() -> app.getOrderID().equals(id + ""));
        assertNull(OrderBroadcast.dialog);
        assertTrue(app.getNotification());
    }
}
