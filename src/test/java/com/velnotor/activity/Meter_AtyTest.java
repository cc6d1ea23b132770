package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.tts.client.SpeechSynthesizer;
import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.Contact;
import com.velnotor.util.Dialogmeter;
import com.velnotor.util.ShareUtil;
import com.velnotor.util.Utiles;
import com.velnotor.view.OrderTrackfActivity;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class Meter_AtyTest extends AppTest {
    private static final String PHONE = "13800000001";
    /** 万达广场, where the trips begin; each fix of a route is 0.01° further north, about 1.11 km. */
    private static final double LATITUDE = 38.0430, LONGITUDE = 114.5200;
    private Meter_Aty meter;

    @After
    public void stopMeter() {
        if (meter != null) meter.mLocationClient.stop();
    }

    /**
     * A driver whose template costs 38 for the first 3 km and 5 for each km begun beyond, with 10
     * minutes' free waiting, then 5 for each whole 10 minutes; he reports an order from home at
     * 万达广场 and the meter opens, priced; unpriced, the template has no prices yet.
     */
    private void report() throws Exception {
        report(true);
    }

    private void report(boolean priced) throws Exception {
        long driverId = addDriver(PHONE, "pw");
        long tempId = backend.store.insert("templates", new JSONObject().put("driverId", driverId).put("tempName", "日间")
                .put("freeTimes", 10).put("calTimes", 10).put("priceTimes", 5).put("isUses", 1).put("isUsesName", "使用中"))
                .getLong("id");
        if (priced) backend.store.insert("templateRows", new JSONObject().put("tempId", tempId).put("startTime", "0")
                .put("endTime", "23").put("startPrice", 38).put("startDis", 3).put("addDis", 1).put("addPrice", 5));
        signedIn(driverId, PHONE);
        MainActivity home = launch();
        drive(0);
        click(home, R.id.home_destination);
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), 1, new Intent().putExtra("place", "石家庄站"));
        Create_Order report = opened(home, Create_Order.class);
        waitFor(() -> report.mSpinner.getAdapter() != null);
        report.mPhone.setText("13912345678");
        click(report, R.id.createOrder_service);
        waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        meter = opened(report, Meter_Aty.class);
        if (priced) waitFor(() -> points() == 1);
    }

    /** The points the meter has kept for the track. */
    private int points() {
        return ShareUtil.getLocalPoints(app, "meterlocation").split("\"latitude\"", -1).length - 1;
    }

    /** A fix that many km north of the start. */
    private static void drive(double km) {
        locate(LATITUDE + km / 111.3195, LONGITUDE);
    }

    /** The meter takes a fix that counts, and has kept it. */
    private void driveTo(double km) throws Exception {
        int kept = points();
        drive(km);
        waitFor(() -> points() == kept + 1);
    }

    /** 开始等待 or 结束等待, confirmed. */
    private void toggleWaiting() {
        click(meter, R.id.meter_wait);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialogCustom_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wait(int minutes) {
        for (int second = 0; second < minutes * 60; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** 结束订单, confirmed: the order's detail, loaded. */
    private OrderDetail_Aty finish() throws Exception {
        click(meter, R.id.meter_over);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialogCustom_confirm).performClick();
        waitFor(() -> shadowOf(meter).peekNextStartedActivity() != null);
        OrderDetail_Aty detail = opened(meter, OrderDetail_Aty.class);
        waitFor(() -> !text(detail, R.id.order_detail_drivingMoney).isEmpty());
        return detail;
    }

    /** Touches on the meter's screen, each an action at a height. */
    private void touch(int[]... touches) {
        View screen = meter.findViewById(R.id.meter_background);
        for (int[] touch : touches) {
            shadowOf(screen).getOnTouchListener().onTouch(screen, MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0));
        }
    }

    private String shows() {
        return text(meter, R.id.meter_mileage) + " km " + text(meter, R.id.meter_driverMoney);
    }

    @Test
    public void drivesARouteAndThePriceGrows() throws Exception {
        report();
        assertEquals("0.0 km 38.0", shows());
        driveTo(1.1);
        assertEquals("1.1 km 38.0", shows());
        driveTo(2.2);
        driveTo(3.3);
        assertEquals("3.3 km 43.0", shows());
        driveTo(4.4);
        assertEquals("4.4 km 48.0", shows());

        click(meter, R.id.meter_meter);
        Dialogmeter rules = opened(meter, Dialogmeter.class);
        waitFor(() -> !text(rules, R.id.md_price_start).isEmpty());
        assertEquals("38元|3公里|每1公里加收5元|10分钟|每10分钟加收5元", text(rules, R.id.md_price_start) + "|"
                + text(rules, R.id.md_start_dis) + "|" + text(rules, R.id.md_add_dis) + "|"
                + text(rules, R.id.md_free_time) + "|" + text(rules, R.id.md_add_time));
    }

    /** Fixes under 33 m from the last one counted, or over 4 km from it, add no distance. */
    @Test
    public void leavesOutJitterAndJumps() throws Exception {
        report();
        drive(0.02);
        drive(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, points());
        driveTo(1.1);
        assertEquals("1.1 km 38.0", shows());
    }

    /**
     * Waiting is free for 10 minutes, then each whole 10 minutes more costs 5; it is priced when
     * it ends. The meter counts the second a wait begins in.
     */
    @Test
    public void chargesWaitingBeyondTheFreeTime() throws Exception {
        report();
        toggleWaiting();
        wait(9);
        assertEquals("结束等待", text(meter, R.id.meter_wait));
        toggleWaiting();
        driveTo(1.1);
        assertEquals("00:09:01", text(meter, R.id.meter_timer));
        assertEquals("1.1 km 38.0", shows());

        toggleWaiting();
        drive(1.5);
        wait(22);
        toggleWaiting();
        driveTo(2.2);
        assertEquals("00:31:02", text(meter, R.id.meter_timer));
        assertEquals("2.2 km 48.0", shows());
    }

    /** Before the meter has its prices, a wait's end and a swipe up (纠错 on) are counted, not priced. */
    @Test
    public void countsBeforeItHasItsPrices() throws Exception {
        Utiles.saveString(app, "Err", "1");
        report(false);
        toggleWaiting();
        wait(1);
        toggleWaiting();
        touch(new int[] {MotionEvent.ACTION_DOWN, 900}, new int[] {MotionEvent.ACTION_MOVE, 100}, new int[] {MotionEvent.ACTION_UP, 100});
        assertEquals("00:01:01", text(meter, R.id.meter_timer));
        assertEquals("0.0 km 0.0", shows());
    }

    /** With 纠错 on, a swipe up adds a correction's 0.5 km; a tap after it adds none. */
    @Test
    public void aTapAfterASwipeCorrectsNothing() throws Exception {
        Utiles.saveString(app, "Err", "1");
        report();
        touch(new int[] {MotionEvent.ACTION_DOWN, 900}, new int[] {MotionEvent.ACTION_MOVE, 100}, new int[] {MotionEvent.ACTION_UP, 100},
                new int[] {MotionEvent.ACTION_DOWN, 900}, new int[] {MotionEvent.ACTION_UP, 900});
        assertEquals("0.5 km 38.0", shows());
    }

    /** A wait's clock stops with the screen. */
    @Test
    public void stopsCountingWhenClosed() throws Exception {
        report();
        toggleWaiting();
        wait(1);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(meter);
        wait(1);
        assertEquals("00:01:01", text(meter, R.id.meter_timer));
    }

    /** The app restarted into the meter, with no home: the meter goes on from where it was. */
    @Test
    public void goesOnAfterARestart() throws Exception {
        report();
        driveTo(1.1);
        meter.mLocationClient.stop();
        MainActivity.main = null;
        meter = Robolectric.buildActivity(Meter_Aty.class).setup().get();
        waitFor(() -> shows().equals("1.1 km 38.0"));
    }

    /** When the prices can't be had, the driver is told and they are asked for again. */
    @Test
    public void asksForItsPricesAgain() throws Exception {
        String prices = Contact.DRIVING_PRICE;
        Contact.DRIVING_PRICE = "http://127.0.0.1:1/";
        try {
            report(false);
            waitFor(() -> "网络异常，请稍后重试".equals(toast()));
        } finally {
            Contact.DRIVING_PRICE = prices;
        }
        backend.store.insert("templateRows", new JSONObject().put("tempId", backend.store.table("templates").get(0).get("id"))
                .put("startTime", "0").put("endTime", "23").put("startPrice", 38).put("startDis", 3).put("addDis", 1).put("addPrice", 5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> shows().equals("0.0 km 38.0"));
    }

    /** The meter's place, tapped: the place picked in DestinationSelect is handed back and shown. */
    @Test
    public void picksItsPlace() throws Exception {
        report();
        click(meter, R.id.meter_arrived);
        DestinationSelect select = opened(meter, DestinationSelect.class);
        assertEquals("start", select.getIntent().getStringExtra("type"));
        ((EditText) select.findViewById(R.id.ed_poi_place)).setText("中山东路");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((ListView) select.findViewById(R.id.list_result)).performItemClick(1);
        shadowOf(meter).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("北国商城", text(meter, R.id.meter_arrived));
    }

    /** A wait that ends where the trip ends is in the fare, the detail and the backend. */
    @Test
    public void chargesAWaitThatEndsWhereTheTripEnds() throws Exception {
        report();
        driveTo(1.1);
        toggleWaiting();
        wait(20);
        toggleWaiting();
        assertEquals("1.1 km 43.0", shows());
        OrderDetail_Aty detail = finish();
        assertEquals("43.0元 00:20:01 5.0元", text(detail, R.id.order_detail_drivingMoney) + " "
                + text(detail, R.id.order_detail_waitTime) + " " + text(detail, R.id.order_detail_waitMoney));
        JSONObject order = backend.store.table("orders").get(0);
        assertEquals(List.of(1201, 5, 43), List.of(order.getInt("wait"), order.getInt("waitMoney"), order.getInt("drivingMoney")));
    }

    /** The order finishes at the meter's price into its detail, and its track shows what the meter kept. */
    @Test
    public void finishesIntoTheDetailAndItsTrack() throws Exception {
        report();
        driveTo(1.1);
        driveTo(2.2);
        driveTo(3.3);
        OrderDetail_Aty detail = finish();
        assertTrue(meter.isFinishing());
        assertEquals("43.0元", text(detail, R.id.order_detail_drivingMoney));
        assertEquals("3.3公里", text(detail, R.id.order_detail_mileage));
        assertEquals("万达广场", text(detail, R.id.order_detail_startPlace));
        assertEquals("代驾结束，本次代驾3.3公里，总金额43.0元,请当面与乘客结算代驾费用",
                SpeechSynthesizer.getInstance().spoken.get(SpeechSynthesizer.getInstance().spoken.size() - 1));
        JSONObject order = backend.store.table("orders").get(0);
        assertEquals(3, order.getInt("state"));
        assertEquals(43, order.getInt("drivingMoney"));

        click(detail, R.id.order_detail_historyline);
        OrderTrackfActivity track = opened(detail, OrderTrackfActivity.class);
        BaiduMap map = ((MapView) track.findViewById(R.id.map_orderTrackf)).getMap();
        waitFor(() -> map.overlays.size() == 3);
        assertEquals(LATITUDE, ((MarkerOptions) map.overlays.get(0)).position.latitude, 1e-9);
        assertEquals(LATITUDE + 3.3 / 111.3195, ((MarkerOptions) map.overlays.get(1)).position.latitude, 1e-9);
        assertEquals(4, ((PolylineOptions) map.overlays.get(2)).points.size());
    }

    /** A trip that ends where it began has one point: its track shows the start and end markers. */
    @Test
    public void showsTheTrackOfATripThatNeverMoved() throws Exception {
        report();
        OrderDetail_Aty detail = finish();
        click(detail, R.id.order_detail_historyline);
        OrderTrackfActivity track = opened(detail, OrderTrackfActivity.class);
        MapView view = track.findViewById(R.id.map_orderTrackf);
        waitFor(() -> view.getMap().overlays.size() == 2);
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
