/*
 * Tests the account-details list reached from home through 我的账户. 23 balance changes are loaded in
 * pages of 10, newest first, with each change type shown under its own title. The test then
 * refreshes while the reply is held back.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;

public class AccountDetailsTest extends AppTest {

    /** The row's title and money as the list shows them. */
    private static String row(RecyclerView list, int position) {
        // This returns a row only once it is laid out, which is why the wait also checks for row
        // 1.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.item_account_title)).getText() + " "
                + ((TextView) row.findViewById(R.id.item_account_money)).getText();
    }

    @Test
    public void listsTheBalanceChangesPageByPage() throws Exception {
        long driver = addDriver("13800000001", "pw");
        // 21 top-ups plus two deductions make 23 changes in all. The pages reach 10, 20 and 23
        // rows, and a fourth load finds nothing more.
        for (int i = 0; i < 21; i++) {
            change(driver, "余额充值", 10);
        }
        change(driver, "订单完成，司机余额要减少", -5.5);
        change(driver, "司机余额要减少，短信费用", -0.1);
        signedIn(driver, "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_my_account);
        Account account = opened(home, Account.class);
        click(account, R.id.account_details);
        AccountDetails details = opened(account, AccountDetails.class);
        RecyclerView list = details.findViewById(R.id.accountdetail_recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(1) != null);
        // The last change inserted comes first. Its type is shown as 扣除短信费 and its money with two
        // decimals.
        assertEquals("扣除短信费 -0.10", row(list, 0));
        assertEquals("平台抽取 -5.50", row(list, 1));

        SmartRefreshLayout refresh = details.findViewById(R.id.accountdetail_refreshLayout);
        refresh.autoLoadmore();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        refresh.autoLoadmore();
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        refresh.autoLoadmore();
        replied();
        // Once every row is loaded, the test expects autoLoadmore to return false.
        assertFalse(refresh.autoLoadmore());

        // While this block holds the store's lock, the two-second idle and the scroll run with the
        // reload still unanswered. Afterwards the list must return to a single page of 10.
        synchronized (backend.store) { // the driver scrolls before the reload's reply
            refresh.autoRefresh();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            list.scrollBy(0, 300);
        }
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    private void change(long driver, String type, double money) throws Exception {
        // Every change shares one time, so the order the rows appear in comes from insertion
        // alone.
        backend.store.insert("balanceChanges", new JSONObject().put("driverId", driver).put("changeType", type)
                .put("changeTime", "2024-05-01 10:00:00").put("changeMoney", money));
    }
}
