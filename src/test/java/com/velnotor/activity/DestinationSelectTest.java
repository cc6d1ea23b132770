/*
 * Drives the destination flow end to end under Robolectric. Home starts the picker for a result,
 * and the picker's search lists matching places. The picked place comes back to home, which then
 * starts the order report carrying that place's name and coordinates.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class DestinationSelectTest extends AppTest {

    /** 报单: the place searched for and picked opens the report with it as the destination. */
    @Test
    public void searchesAndPicksADestination() throws Exception {
        signedIn(addDriver("13800000001", "pw"), "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_destination);
        // The picker is started for a result, so its request intent is captured here and rebuilt
        // as a live activity, since Robolectric does not launch started activities itself.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        DestinationSelect select = Robolectric.buildActivity(DestinationSelect.class, started.intent).setup().get();
        ((EditText) select.findViewById(R.id.ed_poi_place)).setText("中山东路");
        // Idling the main looper lets the search triggered by the typed text post its results to
        // the list before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView places = select.findViewById(R.id.list_result);
        assertEquals(2, places.getCount());
        shadowOf(places).performItemClick(1);

        // Feeding the picker's result code and intent back to home replays its result callback,
        // which is what starts the report.
        shadowOf(home).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Intent report = shadowOf(home).getNextStartedActivity();
        assertEquals(Create_Order.class.getName(), report.getComponent().getClassName());
        assertEquals("北国商城", report.getStringExtra("endname"));
        assertEquals(38.0440, report.getDoubleExtra("endLatitude", 0), 1e-9);
        assertEquals(114.5150, report.getDoubleExtra("endLongitude", 0), 1e-9);
    }
}
