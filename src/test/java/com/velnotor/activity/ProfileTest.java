package com.velnotor.activity;

import android.app.Activity;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

/** The driver's profile, opened from the home screen as the driver does. */
public abstract class ProfileTest extends AppTest {
    /** The profile that openFromProfile went through, which gets the screen's result. */
    protected DriverInfo info;

    protected DriverInfo open(long id) throws Exception {
        signedIn(id, "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_driver_info);
        DriverInfo profile = opened(home, DriverInfo.class);
        waitFor(() -> text(profile, R.id.driverinfo_phone).length() > 0);
        return profile;
    }

    /** Opens the profile, then the screen that its row opens. */
    protected <T extends Activity> T openFromProfile(long id, int row, Class<T> screen) throws Exception {
        info = open(id);
        click(info, row);
        return opened(info, screen);
    }
}
