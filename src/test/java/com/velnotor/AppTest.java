package com.velnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import backend.Backend;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import com.velnotor.base.App;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.Utiles;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric (App from the manifest) against the backend stand-in, emptied
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;
    protected App app;
    private final List<MainActivity> launched = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        backend.store.clear();
        app = (App) RuntimeEnvironment.getApplication();
    }

    /** Taps a view, then lets the main thread run what the tap posted (ButterKnife re-enables its clicks so). */
    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void finishTest() throws Exception {
        // What a test leaves running (the order service's timer, replies still on their way) must
        // not reach the next test: stop the timers and let the replies come in, twice, as a reply
        // can start a timer again.
        for (int i = 0; i < 2; i++) {
            for (MainActivity home : launched) {
                home.orderService.stopService();
            }
            replied();
        }
        launched.clear();
    }

    /** Lets the stand-in's replies in: none on its way, and what they posted run. */
    protected static void replied() throws InterruptedException {
        waitFor(() -> HttpUtils.httpUtils == null || HttpUtils.httpUtils.okHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, as the stand-in's replies come in. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
        }
    }

    /** Starts the app as a phone's launcher does: MainActivity from the launcher intent. */
    protected MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        launched.add(home);
        return home;
    }

    /** Opens the screen that `from` started last, which must be of that class. */
    protected <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A driver the stand-in knows, as registration leaves him. */
    protected long addDriver(String phone, String password) throws Exception {
        return backend.store.insert("drivers", new JSONObject().put("contact", phone).put("password", password)
                .put("working", false)).getLong("id");
    }

    /** The app as sign-in leaves it for that driver. */
    protected void signedIn(long driverId, String phone) {
        Utiles.saveID(app, driverId);
        Utiles.saveAccount(app, phone);
        Utiles.saveLogin(app, true);
    }

    /** The signed-in driver at that place, on duty at home. */
    protected MainActivity onDuty(long driverId, double latitude, double longitude) throws Exception {
        signedIn(driverId, backend.store.find("drivers", driverId).getString("contact"));
        MainActivity home = launch();
        locate(latitude, longitude);
        shadowOf(Looper.getMainLooper()).idle(); // the fix reaches the app before the tap
        click(home, R.id.home_work);
        waitFor(() -> home.isWorking);
        return home;
    }

    /** The device's location client hands the app a fix at that place. */
    protected static void locate(double latitude, double longitude) {
        BDLocation fix = new BDLocation();
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationClient.deliver(fix);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the last toast, whether shown with Toast's own text or a view of its own. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
