/*
 * Tests the recharge-record screen opened from home. It inserts two balance changes for one
 * driver, 1000 then 50. It checks the screen title, the row count, and each row's text, which is
 * type, amount and time joined by spaces. It then signs in a second driver with no records and
 * expects an empty list.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

import org.json.JSONObject;
import org.junit.Test;

public class OrderPay_AtyTest extends AppTest {

    /** 充值记录 lists the signed-in driver's records, newest first; another driver's are not his. */
    @Test
    public void homeOpensTheDriversRechargeRecords() throws Exception {
        long driver = addDriver("13800000001", "pw");
        // Both records share the same `changeTime`. So the asserted order, 50 before 1000, is the
        // reverse of insertion and is not set by the time alone.
        for (int money : new int[]{1000, 50}) {
            backend.store.insert("balanceChanges", new JSONObject().put("driverId", driver).put("changeType", "余额充值")
                    .put("changeTime", "2024-05-01 10:00:00").put("changeMoney", money));
        }
        signedIn(driver, "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_order_pay);
        OrderPay_Aty records = opened(home, OrderPay_Aty.class);
        assertEquals("充值记录", text(records, R.id.Title_title));
        RecyclerView list = records.findViewById(R.id.recycleview_OrderPay);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Each row's item view is itself a `TextView`, so it is cast directly with no
        // `findViewById`.
        assertEquals("余额充值 50 2024-05-01 10:00:00", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertEquals("余额充值 1000 2024-05-01 10:00:00", ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText().toString());

        // The same home is reused after signing in the second driver. With no rows to wait on,
        // `replied()` lets the reply arrive before the empty count is checked.
        signedIn(addDriver("13800000002", "pw"), "13800000002");
        click(home, R.id.home_order_pay);
        OrderPay_Aty none = opened(home, OrderPay_Aty.class);
        replied();
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycleview_OrderPay)).getAdapter().getItemCount());
    }
}
