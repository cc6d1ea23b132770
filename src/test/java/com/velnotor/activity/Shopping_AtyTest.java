/*
 * Checks exchanging points in the points shop. A driver whose row holds 1200 points buys one
 * month, then three months; the backend row loses 300 and then 800 points and gains 30 and then 90
 * days, and one integrals row is added per exchange.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

import org.json.JSONObject;
import org.junit.Test;

public class Shopping_AtyTest extends AppTest {
    private long driver;

    /** From the app's start, a driver with these points opens 积分商城 and its offers come in. */
    private Shopping_Aty open(int points) throws Exception {
        driver = addDriver("13800000001", "pw");
        backend.store.find("drivers", driver).put("integral", points);
        signedIn(driver, "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_shopping);
        Shopping_Aty shop = opened(home, Shopping_Aty.class);
        // The one-month option is tapped again on each check until its button shows the price, so
        // the test goes on only once the offers have come in.
        waitFor(() -> {
            click(shop, R.id.shopping_one_mouth);
            return text(shop, R.id.integral_submit).equals("1个月/300积分");
        });
        return shop;
    }

    private JSONObject row() {
        return backend.store.find("drivers", driver);
    }

    @Test
    public void exchangesPointsForAMonthThenThreeMonths() throws Exception {
        Shopping_Aty shop = open(1200);
        click(shop, R.id.integral_submit);
        // 1200 − 300 = 900 points left, with 30 days.
        waitFor(() -> row().optInt("integral") == 900);
        assertEquals(30, row().getInt("numberDays"));

        click(shop, R.id.shopping_three_mouth);
        assertEquals("3个月/800积分", text(shop, R.id.integral_submit));
        click(shop, R.id.integral_submit);
        // 900 − 800 = 100 points; 30 + 90 = 120 days, so the second exchange adds to the days the
        // first gave.
        waitFor(() -> row().optInt("integral") == 100);
        assertEquals(120, row().getInt("numberDays"));
        assertEquals(2, backend.store.where("integrals", "driverId", driver).size());
    }
}
