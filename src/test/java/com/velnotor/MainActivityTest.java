package com.velnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.velnotor.activity.Account;
import com.velnotor.activity.Accounting_notice;
import com.velnotor.activity.ApplayTooling;
import com.velnotor.activity.BuyBaoXian;
import com.velnotor.activity.DestinationSelect;
import com.velnotor.activity.DisclaimerActivity;
import com.velnotor.activity.DriverInfo;
import com.velnotor.activity.EditInfo_Aty;
import com.velnotor.activity.Feedback;
import com.velnotor.activity.IncomeToday;
import com.velnotor.activity.MyMessage_Aty;
import com.velnotor.activity.OrderPay_Aty;
import com.velnotor.activity.OrderRecord_Aty;
import com.velnotor.activity.Setting_Aty;
import com.velnotor.activity.Shared_Aty;
import com.velnotor.activity.Shopping_Aty;
import com.velnotor.activity.Login_Aty;
import com.velnotor.activity.Revenue_Aty;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void newDriverIsSentToSignIn() {
        opened(launch(), Login_Aty.class);
    }

    @Test
    public void signedInDriverSeesHome() throws Exception {
        signedIn(addDriver("13800000001", "pw"), "13800000001");
        MainActivity home = launch();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("13800000001", text(home, R.id.home_account));
        assertEquals("未出车", text(home, R.id.home_state));
    }

    @Test
    public void goesOnAndOffDuty() throws Exception {
        long id = addDriver("13800000001", "pw");
        signedIn(id, "13800000001");
        MainActivity home = launch();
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
        backend.store.insert("orders", new JSONObject().put("driverId", me).put("state", 3).put("drivingMoney", 58));
        backend.store.insert("orders", new JSONObject().put("driverId", other).put("state", 3).put("drivingMoney", 42.5));
        signedIn(me, "13800000001");
        MainActivity home = launch();
        waitFor(() -> home.findViewById(R.id.jdview_content) != null);
        TextView notice = home.findViewById(R.id.jdview_content);
        assertEquals("139****5678 42.5元", notice.getText().toString());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("138****0001 58.0元", notice.getText().toString());
        assertEquals(home.getResources().getColor(R.color.c_FF5252), notice.getCurrentTextColor());
    }

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        signedIn(addDriver("13800000001", "pw"), "13800000001");
        MainActivity home = launch();
        Object[][] entries = {{R.id.home_destination, DestinationSelect.class}, {R.id.home_order_record, OrderRecord_Aty.class},
                {R.id.home_income, IncomeToday.class}, {R.id.home_revenue, Revenue_Aty.class},
                {R.id.home_my_account, Account.class}, {R.id.home_order_pay, OrderPay_Aty.class},
                {R.id.home_driver_info, DriverInfo.class}, {R.id.home_edit_info, EditInfo_Aty.class},
                {R.id.home_message, MyMessage_Aty.class}, {R.id.home_feedback, Feedback.class},
                {R.id.home_shopping, Shopping_Aty.class}, {R.id.home_baoxian, BuyBaoXian.class},
                {R.id.home_tooling, ApplayTooling.class}, {R.id.home_accounting_notice, Accounting_notice.class},
                {R.id.home_shared, Shared_Aty.class}, {R.id.home_setting, Setting_Aty.class},
                {R.id.home_company, DisclaimerActivity.class}};
        for (Object[] entry : entries) {
            click(home, (int) entry[0]);
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(((Class<?>) entry[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        EditInfo_Aty editInfo = Robolectric.buildActivity(EditInfo_Aty.class).setup().get();
        assertEquals(View.VISIBLE, editInfo.findViewById(R.id.Title_title).getVisibility());
        assertEquals("编辑资料", text(editInfo, R.id.Title_title));
    }
}
