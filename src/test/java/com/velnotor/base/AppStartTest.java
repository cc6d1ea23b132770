package com.velnotor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.velnotor.AppTest;
import com.velnotor.R;
import com.velnotor.activity.Accounting_notice;
import com.velnotor.model.MyLocationConfiguration;
import com.velnotor.util.Utiles;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AppStartTest extends AppTest {

    @Test
    public void appStartsWithPushIdAndDatabase() {
        assertEquals(app, App.application);
        assertFalse(Utiles.GetClientId(app).isEmpty());
        assertNotNull(app.getDaoSession());
    }

    @Test
    public void firstScreenOpensAndCloses() {
        ActivityController<Accounting_notice> controller = Robolectric.buildActivity(Accounting_notice.class).setup();
        Accounting_notice screen = controller.get();
        assertEquals("会员计费须知", ((TextView) screen.findViewById(R.id.Title_title)).getText().toString());
        View back = screen.findViewById(R.id.Title_left);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void locationFixIsBroadcast() {
        new MyLocationConfiguration().getInstance().initConfigration(app);
        BDLocation fix = new BDLocation();
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        fix.setCity("武汉市");
        LocationClient.deliver(fix);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("RECEIVER_LOCATION_UPDATE", last.getAction());
        assertEquals(30.5, last.getDoubleExtra("latitude", 0), 0);
        assertEquals(114.3, last.getDoubleExtra("logitude", 0), 0);
        assertEquals("武汉市", last.getStringExtra("cityName"));
    }
}
