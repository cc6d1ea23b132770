/*
 * Checks that after location configuration is set up on the application, a fix delivered through
 * the location client goes out as a broadcast to the app's own package carrying the latitude,
 * longitude and city.
 */
package com.velnotor.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.velnotor.AppTest;
import com.velnotor.model.MyLocationConfiguration;

import java.util.List;

import org.junit.Test;

public class AppStartTest extends AppTest {

    @Test
    public void locationFixIsBroadcast() {
        // Configuration is done before any fix is delivered.
        new MyLocationConfiguration().getInstance().initConfigration(app);
        BDLocation fix = new BDLocation();
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        fix.setCity("武汉市");
        LocationClient.deliver(fix);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is checked, the one this fix caused.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("RECEIVER_LOCATION_UPDATE", last.getAction());
        assertEquals("com.velnotor", last.getPackage());
        assertEquals(30.5, last.getDoubleExtra("latitude", 0), 0);
        // The longitude is read under the key logitude, the key the broadcast carries.
        assertEquals(114.3, last.getDoubleExtra("logitude", 0), 0);
        assertEquals("武汉市", last.getStringExtra("cityName"));
    }
}
