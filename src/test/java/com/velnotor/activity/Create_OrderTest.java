/*
 * Tests reporting an order (Create_Order). report() signs in a driver, sets a location, picks the
 * destination 石家庄站 from home, and waits for the template spinner. The tests check which template
 * id, send way, phone and start position land in the stored order. They also check the phone
 * validation, which depends on the SMS toggle, the refusal when there is no template, and the
 * title link to OpenMember. Each successful report opens Meter_Aty, whose location client is
 * stopped at the end.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

import org.json.JSONObject;
import org.junit.Test;

public class Create_OrderTest extends AppTest {
    private static final String PHONE = "13800000001";

    /**
     * Inserts a template for the driver with free/cal/price times 10, 10 and 5 and returns its
     * generated id.
     */
    private long template(long driverId, String name) throws Exception {
        return backend.store.insert("templates", new JSONObject().put("driverId", driverId).put("tempName", name)
                .put("freeTimes", 10).put("calTimes", 10).put("priceTimes", 5).put("isUses", 0)
                .put("isUsesName", "未使用")).getLong("id");
    }

    /** From home at 万达广场: 报单 to 石家庄站, the report once the driver's templates are in. */
    private Create_Order report(long driverId) throws Exception {
        signedIn(driverId, PHONE);
        MainActivity home = launch();
        // Sets the driver's position before the destination tap; the order's start position is
        // expected to be "万达广场".
        locate(38.0430, 114.5200);
        click(home, R.id.home_destination);
        // Answers the destination picker with result code 1 and the place name and coordinates as
        // extras; Create_Order is expected to open after that.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), 1,
                new Intent().putExtra("place", "石家庄站").putExtra("latitude", 38.01).putExtra("longitude", 114.483));
        Create_Order report = opened(home, Create_Order.class);
        // Templates arrive from the backend, so the report is usable only once the spinner has an
        // adapter.
        waitFor(() -> report.mSpinner.getAdapter() != null);
        return report;
    }

    @Test
    public void reportsAnOrderWithATemplate() throws Exception {
        long driverId = addDriver(PHONE, "pw");
        template(driverId, "日间");
        long night = template(driverId, "夜间");
        Create_Order report = report(driverId);
        assertEquals(2, report.mSpinner.getCount());
        // Spinner position 1 is the second template inserted, 夜间, whose id the order must carry.
        report.mSpinner.setSelection(1);
        report.mPhone.setText("13912345678");
        click(report, R.id.createOrder_short);
        click(report, R.id.createOrder_service);
        waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        Meter_Aty meter = opened(report, Meter_Aty.class);
        assertTrue(report.isFinishing());
        assertEquals("石家庄站", text(meter, R.id.meter_arrived));

        JSONObject order = backend.store.where("orders", "driverId", driverId).get(0);
        // Service starts right away: the order is stored in state 2 with sendWay 4, and the report
        // closes in favour of the meter.
        assertEquals(2, order.getInt("state"));
        assertEquals(night, order.getLong("tempId"));
        assertEquals(4, order.getInt("sendWay"));
        assertEquals("13912345678", order.getString("customerPhone"));
        assertEquals("万达广场", order.getString("startPosition"));
        // Stops the meter's location updates so they do not keep running after the test.
        meter.mLocationClient.stop();
    }

    /** The template picked is deleted in the editor: back on the report, the first one is used. */
    @Test
    public void usesTheFirstTemplateWhenThePickedOneIsGone() throws Exception {
        long driverId = addDriver(PHONE, "pw");
        long day = template(driverId, "日间");
        long night = template(driverId, "夜间");
        Create_Order report = report(driverId);
        report.mSpinner.setSelection(1);
        click(report, R.id.createOrder_setMoudle);
        Intent editor = shadowOf(report).getNextStartedActivity();
        // The template is deleted from the store while the editor is open. Result code 0 then
        // makes the report reload, leaving one template.
        backend.store.table("templates").remove(backend.store.find("templates", night));
        shadowOf(report).receiveResult(editor, 0, null);
        waitFor(() -> report.mSpinner.getCount() == 1);
        report.mPhone.setText("13912345678");
        click(report, R.id.createOrder_service);
        waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        // The earlier selection no longer exists, so the order falls back to the remaining 日间
        // template.
        assertEquals(day, backend.store.table("orders").get(0).getLong("tempId"));
        opened(report, Meter_Aty.class).mLocationClient.stop();
    }

    /** With SMS on the phone must have 11 digits; with it off any phone goes. */
    @Test
    public void checksThePhoneOnlyWithSmsOn() throws Exception {
        long driverId = addDriver(PHONE, "pw");
        template(driverId, "日间");
        Create_Order report = report(driverId);
        report.mPhone.setText("1391234");
        // The first tap warns about the 7-digit phone, and submitting is then refused with another
        // message and no order stored. The second tap lets the short phone through on the next
        // submit.
        click(report, R.id.createOrder_short);
        assertEquals("请填写正确的手机号码", toast());
        click(report, R.id.createOrder_service);
        assertEquals("手机号格式不正确", toast());
        assertEquals(0, backend.store.table("orders").size());

        click(report, R.id.createOrder_short);
        click(report, R.id.createOrder_service);
        waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        assertEquals("1391234", backend.store.table("orders").get(0).getString("customerPhone"));
        opened(report, Meter_Aty.class).mLocationClient.stop();
    }

    @Test
    public void refusesWithoutATemplate() throws Exception {
        Create_Order report = report(addDriver(PHONE, "pw"));
        report.mPhone.setText("13912345678");
        click(report, R.id.createOrder_service);
        // With no template the report refuses to submit, and nothing is written.
        assertEquals("至少设置一种计费模板", toast());
        assertEquals(0, backend.store.table("orders").size());
    }

    /** The report's title opens 开通会员, which closes with its back arrow. */
    @Test
    public void titleOpensMembership() throws Exception {
        Create_Order report = report(addDriver(PHONE, "pw"));
        click(report, R.id.createOrder_title);
        OpenMember member = opened(report, OpenMember.class);
        assertEquals("开通会员", text(member, R.id.Title_title));
        click(member, R.id.Title_left);
        assertTrue(member.isFinishing());
    }
}
