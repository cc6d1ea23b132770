/*
 * Tests the management-company list reached from the home screen. An on-duty driver at a given
 * position gets rows sorted by distance, and a new location fix reverses that order. A join
 * request turns into a pending state, and once the backend approves it, the home screen and the
 * company detail show the company. A second join is refused while the driver belongs to a company.
 * The helpers open the list, idle the main looper so row view holders exist, and read texts from
 * the rows. The backend store is shared with the app, so `Branches.approve` changes what later
 * screens load.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Branches;

import com.velnotor.AppTest;
import com.velnotor.base.App;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.util.Utiles;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.junit.Test;

public class ManagementCompanyTest extends AppTest {

    /** The company list from home, once the disclaimer has been read, with its three rows in. */
    private RecyclerView companies(MainActivity home) throws Exception {
        Utiles.saveString(app, "desc", "1");
        click(home, R.id.home_company);
        RecyclerView list = opened(home, ManagementCompany.class).findViewById(R.id.accountdetail_recycleview);
        // Waiting for the holder at position 2 means all three rows are bound before any test
        // reads them; `names` reads exactly positions 0, 1 and 2.
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Idling the main looper first runs any pending layout, so the holder for the position is
        // there; without it `findViewHolderForAdapterPosition` can return null and `itemView`
        // would throw.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The names are joined with commas in adapter order, so a single string compare checks both
     * the set of companies and their sort order.
     */
    private static String names(RecyclerView list) {
        return text(row(list, 0), R.id.item_company_name) + "," + text(row(list, 1), R.id.item_company_name) + ","
                + text(row(list, 2), R.id.item_company_name);
    }

    @Test
    public void listsTheNearestCompanyFirstFromWhereTheDriverIs() throws Exception {
        // The driver goes on duty at 39.91, 116.45, and distances are taken from there; the first
        // row is asserted at 0.9km.
        MainActivity home = onDuty(addDriver("13800000001", "pw"), 39.91, 116.45);
        RecyclerView list = companies(home);
        assertEquals("顺安代驾司管公司,海淀畅行司管公司,丰台平安司管公司", names(list));
        assertEquals("北京市朝阳区建国路88号", text(row(list, 0), R.id.item_addr));
        assertEquals("0.9km", text(row(list, 0), R.id.item_million));

        // The new fix at 39.87, 116.29 is delivered and the looper is idled. The driver then goes
        // off duty, waiting for `isWorking` to turn false, before the list is opened again. The
        // reversed order shows the rows were sorted from the new position.
        BDLocation fix = new BDLocation();
        fix.setLatitude(39.87);
        fix.setLongitude(116.29);
        LocationClient.deliver(fix);
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.home_work);
        waitFor(() -> !home.isWorking);
        assertEquals("丰台平安司管公司,海淀畅行司管公司,顺安代驾司管公司", names(companies(home)));
    }

    @Test
    public void joinsOneThatHomeAndItsDetailShowOnceTaken() throws Exception {
        long id = addDriver("13800000001", "pw");
        MainActivity home = onDuty(id, 39.91, 116.45);
        RecyclerView list = companies(home);
        // Joining row 0 shows a success toast, and the same row's button switches to its pending
        // text without the list being reopened.
        row(list, 0).findViewById(R.id.item_btnjoin).performClick();
        waitFor(() -> "申请加入成功，正在审核".equals(toast()));
        assertEquals("审核中", text(row(list, 0), R.id.item_btnjoin));

        // Approval happens only in the backend, so a fresh `launch` is needed for home to read the
        // company name and a branch type of 1.
        Branches.approve(backend, id);
        MainActivity again = launch();
        waitFor(() -> text(again, R.id.home_company).equals("司管公司：顺安代驾司管公司"));
        assertEquals(1, App.mDriverInfo.getBranchType());
        click(again, R.id.home_company);
        ManagementCompanyDetail detail = opened(again, ManagementCompanyDetail.class);
        RecyclerView templates = detail.findViewById(R.id.recycleview);
        // The template list and the driver field both fill in later, so the test waits for
        // template row 1 and a non-empty driver text before asserting either.
        waitFor(() -> templates.findViewHolderForAdapterPosition(1) != null
                && !text(detail.getWindow().getDecorView(), R.id.detail_driver).isEmpty());
        assertEquals("司机x1", text(detail.getWindow().getDecorView(), R.id.detail_driver));
        assertEquals("10", text(detail.getWindow().getDecorView(), R.id.detail_wait_minutes));
        assertEquals("22-6", text(row(templates, 1), R.id.item_template_time));
        assertEquals("59", text(row(templates, 1), R.id.item_template_price));
        // The quit button is visible once the driver belongs to the company.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_quite).getVisibility());
    }

    @Test
    public void refusesAJoinWhileTheDriverIsInACompany() throws Exception {
        long id = addDriver("13800000001", "pw");
        RecyclerView list = companies(onDuty(id, 39.91, 116.45));
        row(list, 0).findViewById(R.id.item_btnjoin).performClick();
        waitFor(() -> "申请加入成功，正在审核".equals(toast()));
        // After approval, joining row 2 is refused with a toast. That row's button keeps its join
        // text, and the driver's `branchId` in the store stays 1, the company joined first.
        Branches.approve(backend, id);

        row(list, 2).findViewById(R.id.item_btnjoin).performClick();
        waitFor(() -> "您已加入司管公司，请先退出再申请".equals(toast()));
        assertEquals("加入", text(row(list, 2), R.id.item_btnjoin));
        assertEquals(1L, backend.store.find("drivers", id).getLong("branchId"));
    }
}
