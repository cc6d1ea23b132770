package com.velnotor.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

import org.junit.Test;

public class OrderPay_AtyTest extends AppTest {

    @Test
    public void homeOpensTheRechargeRecords() throws Exception {
        signedIn(addDriver("13800000001", "pw"), "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_order_pay);
        OrderPay_Aty records = opened(home, OrderPay_Aty.class);
        assertEquals("充值记录", text(records, R.id.Title_title));
        RecyclerView list = records.findViewById(R.id.recycleview_OrderPay);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("平台派单", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }
}
