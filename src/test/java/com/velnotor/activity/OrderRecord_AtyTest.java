/*
 * Tests the order-record screen opened from home. Orders are inserted straight into the backend
 * store with a state, where 3 is finished and carries the fare, end place and mileage. The screen
 * shows a finished tab and an unfinished tab with counts, rows, and a detail page per row. The
 * tests cover an empty list, a finished order missing its fare, a tab that fails to load while
 * offline, and a tab switch after a pull up. `replied()` follows each action that loads over the
 * network, so assertions see the reply.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.Orders;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.net.HttpUtils;

import java.io.IOException;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.Test;

public class OrderRecord_AtyTest extends AppTest {

    /** An order of the driver's as the stand-in keeps it: finished (3) with its fare, or not. */
    private long order(long driverId, int state, double money) throws Exception {
        JSONObject order = new JSONObject().put("driverId", driverId).put("customerPhone", "13912345678")
                .put("startPosition", "万达广场").put("startLatitude", 38.043).put("startLongitude", 114.52)
                .put("placedAt", System.currentTimeMillis()).put("state", state).put("sendWay", 4);
        if (state == 3) {
            // Mileage is stored as 5200 and appears in the detail as 5.2公里, that is 5200 / 1000.
            order.put("finishTime", System.currentTimeMillis()).put("drivingMoney", money).put("mileage", 5200)
                    .put("wait", 0).put("waitMoney", 0).put("commissionp", money / 10).put("finalPosition", "石家庄站")
                    .put("finalLatitude", 38.01).put("finalLongitude", 114.483);
        }
        return backend.store.insert("orders", order).getLong("id");
    }

    /** From the home screen, the records once the finished orders are in. */
    private OrderRecord_Aty open(long driverId) throws Exception {
        signedIn(driverId, "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_order_record);
        // The record screen is started only after work queued on the looper runs, so the test
        // waits for the started intent before `opened` takes it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        OrderRecord_Aty records = opened(home, OrderRecord_Aty.class);
        replied();
        return records;
    }

    private static View row(OrderRecord_Aty records, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return records.recycleview.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * This overload returns the text of one view inside the row at `position`.
     */
    private static String row(OrderRecord_Aty records, int position, int id) {
        return ((TextView) row(records, position).findViewById(id)).getText().toString();
    }

    /** Taps a row: the detail it opens, once the stand-in's reply is in. */
    private OrderDetail_Aty detail(OrderRecord_Aty records, int position) throws Exception {
        row(records, position).performClick();
        OrderDetail_Aty detail = opened(records, OrderDetail_Aty.class);
        replied();
        return detail;
    }

    @Test
    public void listsFinishedAndUnfinishedOrders() throws Exception {
        long driverId = addDriver("13800000001", "pw");
        // The driver gets two finished orders, one cancelled (state 4) and one in state 2, so each
        // tab counts 2. The other driver's finished order must not be counted.
        order(driverId, 3, 45);
        long latest = order(driverId, 3, 60);
        long cancelled = order(driverId, 4, 0);
        order(driverId, 2, 0);
        order(addDriver("13800000002", "pw"), 3, 80);
        OrderRecord_Aty records = open(driverId);
        assertEquals(2, records.adapter.getItemCount());
        assertEquals("已成交(2)", text(records, R.id.order_finish));
        assertEquals("未成交(2)", text(records, R.id.order_no_finish));
        // The later-inserted finished order is row 0, and the earlier one, at 45.0, is row 1.
        assertEquals(latest + "", row(records, 0, R.id.order_id));
        assertEquals("司机报单", row(records, 0, R.id.order_state));
        assertEquals("60.0元", row(records, 0, R.id.order_money));
        assertEquals("45.0元", row(records, 1, R.id.order_money));

        click(records, R.id.order_no_finish);
        replied();
        assertEquals(2, records.adapter.getItemCount());
        assertEquals(cancelled + "", row(records, 1, R.id.order_id));
        // On the unfinished tab the cancelled order is row 1, and its fare shows as 0元, without
        // the decimal the finished rows have.
        assertEquals("0元", row(records, 1, R.id.order_money));
    }

    @Test
    public void opensAnOrdersDetail() throws Exception {
        long driverId = addDriver("13800000001", "pw");
        long finished = order(driverId, 3, 45);
        long cancelled = order(driverId, 1, 0);
        // `Orders.cancel` turns the state-1 order into a cancelled one. Its detail shows a cancel
        // message and hides the `order_detail_llConf` block.
        Orders.cancel(backend, cancelled);
        OrderRecord_Aty records = open(driverId);
        OrderDetail_Aty detail = detail(records, 0);
        assertEquals("订单号：" + finished, text(detail, R.id.order_detail_billid));
        assertEquals("万达广场", text(detail, R.id.order_detail_startPlace));
        assertEquals("石家庄站", text(detail, R.id.order_detail_endPlace));
        assertEquals("5.2公里", text(detail, R.id.order_detail_mileage));
        assertEquals("45.0元", text(detail, R.id.order_detail_drivingMoney));
        assertEquals("4.0元", text(detail, R.id.order_detail_commissionp));

        click(records, R.id.order_no_finish);
        replied();
        OrderDetail_Aty cancel = detail(records, 0);
        assertEquals("订单号：" + cancelled, text(cancel, R.id.order_detail_billid));
        assertEquals("乘客取消订单", text(cancel, R.id.order_detail_cancelMsg));
        assertEquals(View.GONE, cancel.findViewById(R.id.order_detail_llConf).getVisibility());
    }

    @Test
    public void listsNoOrders() throws Exception {
        OrderRecord_Aty records = open(addDriver("13800000001", "pw"));
        assertEquals("已成交(0)", text(records, R.id.order_finish));
        assertEquals(0, records.adapter.getItemCount());
        click(records, R.id.order_no_finish);
        replied();
        assertEquals(0, records.adapter.getItemCount());
    }

    /** A finished order that comes without its fare is listed with the others. */
    @Test
    public void listsAFinishedOrderWithoutItsFare() throws Exception {
        long driverId = addDriver("13800000001", "pw");
        order(driverId, 3, 45);
        // The second finished order loses `drivingMoney` in the store before the screen opens;
        // both rows are still listed, and row 1 keeps its 45.0元.
        backend.store.find("orders", order(driverId, 3, 60)).remove("drivingMoney");
        OrderRecord_Aty records = open(driverId);
        assertEquals(2, records.adapter.getItemCount());
        assertEquals("45.0元", row(records, 1, R.id.order_money));
    }

    /** Offline, the tab switched to shows no rows, so none of the other tab's is left to tap. */
    @Test
    public void aTabThatFailsToLoadShowsNoRows() throws Exception {
        long driverId = addDriver("13800000001", "pw");
        order(driverId, 3, 45);
        OrderRecord_Aty records = open(driverId);
        OkHttpClient online = HttpUtils.httpUtils.okHttpClient;
        // Every request through the swapped client fails with an `IOException`.
        // `HttpUtils.httpUtils` is a static field, so the original client is put back in `finally`
        // even if the click or the wait throws.
        HttpUtils.httpUtils.okHttpClient = online.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build();
        try {
            click(records, R.id.order_no_finish);
            replied();
        } finally {
            HttpUtils.httpUtils.okHttpClient = online;
        }
        // The failure shows the error string as a toast, and the recycler has no child views left,
        // so no row of the finished tab stays tappable.
        assertEquals(records.getString(R.string.error), toast());
        assertEquals(0, records.recycleview.getChildCount());
    }

    /** A pull up on one tab, then the other tab: it lists from its first page. */
    @Test
    public void switchesTabAfterAPullUp() throws Exception {
        long driverId = addDriver("13800000001", "pw");
        order(driverId, 3, 45);
        long cancelled = order(driverId, 4, 0);
        OrderRecord_Aty records = open(driverId);
        // A load-more on the finished tab comes before the switch; the cancelled order at row 0
        // shows that the unfinished tab lists from its first page.
        records.refreshLayout.autoLoadmore();
        click(records, R.id.order_no_finish);
        replied();
        assertEquals(cancelled + "", row(records, 0, R.id.order_id));
    }
}
