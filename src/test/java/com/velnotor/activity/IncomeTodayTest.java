/*
 * Tests the daily income screen against finished orders written into the backend store. The test
 * reads today's total, the month's total, the order count and a list of per-day rows from the
 * widgets. A year-and-month picker dialog, opened from the title, switches the month shown while
 * today's total stays. Orders count only when they belong to the signed-in driver, have state 3
 * and have a finishTime in the month. Each test must call signIn before open, because the orders
 * it seeds use the stored driver id.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class IncomeTodayTest extends AppTest {
    /**
     * Set by signIn and used to seed that driver's orders; it stays zero until then.
     */
    private long driver;

    /** From the app's start, a signed-in driver opens 今日收入 and its data comes in. */
    private IncomeToday open() throws Exception {
        MainActivity home = launch();
        click(home, R.id.home_income);
        IncomeToday income = opened(home, IncomeToday.class);
        // The bill count is empty until the backend's answer arrives, so any text there means the
        // data came in.
        waitFor(() -> text(income, R.id.today_bills).length() > 0);
        return income;
    }

    private void finished(long driverId, long finishTime, double money) throws Exception {
        // These tests treat state 3 as a finished order; an order with state 4 on the same day
        // must not count.
        backend.store.insert("orders", new JSONObject().put("driverId", driverId).put("state", 3)
                .put("finishTime", finishTime).put("drivingMoney", money));
    }

    private static long at(int year, int month, int day) {
        // GregorianCalendar months are zero-based, so month is shifted down by one; noon keeps the
        // time well inside the day.
        return new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis();
    }

    /** Opens the picker from the title's screen icon, sets year and month, confirms. */
    private static void pick(IncomeToday income, int year, int month) {
        click(income, R.id.Title_right);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The wheels are told apart by their content descriptions, which wheel matches below.
        wheel(picker, "年").setValue(year);
        wheel(picker, "月").setValue(month);
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its visible text, and the first match is taken.
        picker.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
    }

    private static NumberPicker wheel(View picker, String name) {
        ArrayList<View> found = new ArrayList<>();
        picker.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return (NumberPicker) found.get(0);
    }

    /** The list's rows as they show: day, orders, money. */
    private static String rows(IncomeToday income) {
        ListView list = income.findViewById(R.id.income_today_list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter, so they do not depend on which rows the
            // ListView has laid out.
            View row = list.getAdapter().getView(i, null, list);
            // Each row becomes day, order count and money joined by spaces and ended with a
            // semicolon, so an empty month gives an empty string.
            rows.append(((TextView) row.findViewById(R.id.item_income_time)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.item_income_singular)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.item_income_money)).getText()).append(';');
        }
        return rows.toString();
    }

    private void signIn() throws Exception {
        driver = addDriver("13800000001", "pw");
        signedIn(driver, "13800000001");
    }

    @Test
    public void showsTodaysIncomeAfterTwoFinishedOrders() throws Exception {
        signIn();
        finished(driver, System.currentTimeMillis(), 58);
        finished(driver, System.currentTimeMillis(), 42.5);
        IncomeToday income = open();
        // 58 plus 42.5 gives 100.5 for both today and the month, since both orders finish now.
        assertEquals("100.5", text(income, R.id.today_money));
        assertEquals("2", text(income, R.id.today_bills));
        assertEquals("100.5", text(income, R.id.mouth_money));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 2 100.5;", rows(income));
    }

    /** On a day with no income yet, today shows 0.0 and the month's days are still listed. */
    @Test
    public void showsNoIncomeTodayAsZero() throws Exception {
        signIn();
        finished(driver, at(2024, 3, 5), 30);
        IncomeToday income = open();
        // Totals print as doubles, so a day with no income shows 0.0 rather than 0.
        assertEquals("0.0", text(income, R.id.today_money));
        pick(income, 2024, 3);
        waitFor(() -> text(income, R.id.today_bills).equals("1"));
        assertEquals("2024-03-05 1 30.0;", rows(income));
    }

    /**
     * Only the driver's own finished orders of the picked month count, summed by day, latest first;
     * a month with none empties the list. Today's income stays.
     */
    @Test
    public void pickedMonthShowsItsFinishedOrdersByDay() throws Exception {
        signIn();
        finished(driver, System.currentTimeMillis(), 58);
        finished(driver, at(2024, 3, 5), 30);
        finished(driver, at(2024, 3, 5), 20.5);
        finished(driver, at(2024, 3, 20), 60);
        // This order and the next fall just outside the picked month, so neither may count.
        finished(driver, at(2024, 2, 29), 99);
        finished(driver, at(2024, 4, 1), 99);
        // Another driver's order on the same day must not count.
        finished(addDriver("13900000002", "pw"), at(2024, 3, 5), 99);
        backend.store.insert("orders", new JSONObject().put("driverId", driver).put("state", 4)
                .put("finishTime", at(2024, 3, 5)).put("drivingMoney", 99));
        IncomeToday income = open();

        pick(income, 2024, 3);
        // Three orders count here: 30 and 20.5 on one day and 60 on a later day. The month total
        // is 110.5, and the rows come latest day first, with the two same-day orders merged into 2
        // orders and 50.5.
        waitFor(() -> text(income, R.id.today_bills).equals("3"));
        assertEquals("110.5", text(income, R.id.mouth_money));
        assertEquals("58.0", text(income, R.id.today_money));
        assertEquals("2024-03-20 1 60.0;2024-03-05 2 50.5;", rows(income));

        // A month with no orders clears the list and the month total but keeps today's 58.0.
        pick(income, 2015, 6);
        waitFor(() -> text(income, R.id.today_bills).equals("0"));
        assertEquals("0.0", text(income, R.id.mouth_money));
        assertEquals("58.0", text(income, R.id.today_money));
        assertEquals("", rows(income));
    }
}
