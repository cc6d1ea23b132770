/*
 * Checks the licence screen opened from the driver's profile: both photos uploaded, name and
 * number sent, the backend row updated and the profile showing 待审核 once it is handed the result.
 * It also checks that a missing name or number is refused with a toast, and that a screen built
 * with a null DriverName extra asks for a name. send fills both fields and taps submit in one
 * step.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;

import com.velnotor.R;
import com.velnotor.updatePic.Camera;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class UpdateDriverCardTest extends ProfileTest {
    private void send(UpdateDriverCard licence, String name, String number) {
        ((EditText) licence.findViewById(R.id.update_driver_name)).setText(name);
        ((EditText) licence.findViewById(R.id.update_driver_card)).setText(number);
        click(licence, R.id.update_driver_submit);
    }

    @Test
    public void sendsTheLicence() throws Exception {
        long id = addDriver("13800000001", "pw");
        UpdateDriverCard licence = openFromProfile(id, R.id.driverinfo_driverIdcard, UpdateDriverCard.class);
        // Front and back are photographed in different colours; each upload shows a toast, so two
        // toasts mean both uploads finished.
        Camera.takePhoto(licence, R.id.update_driver_ZM, Color.RED);
        Camera.takePhoto(licence, R.id.update_driver_FM, Color.GREEN);
        // The row is fetched before the submit and read after it, so the assertion relies on find
        // giving the stored object rather than a copy.
        JSONObject driver = backend.store.find("drivers", id);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("上传驾驶证证照片成功", toast());

        send(licence, "张三", "110101199003071234");
        waitFor(licence::isFinishing);
        assertEquals("已提交审核", toast());
        assertEquals("110101199003071234", driver.getString("driverslicenseNum"));

        // The profile is handed the licence screen's result by hand with result code 1; its status
        // then reads 待审核.
        shadowOf(info).receiveResult(licence.getIntent(), 1, null);
        waitFor(() -> text(info, R.id.driverinfo_verify).equals("待审核"));
    }

    @Test
    public void refusesWhatIsMissing() throws Exception {
        long id = addDriver("13800000001", "pw");
        UpdateDriverCard licence = openFromProfile(id, R.id.driverinfo_driverIdcard, UpdateDriverCard.class);
        // Each send leaves one field empty, and its toast is read at once with no wait.
        send(licence, "", "110101199003071234");
        assertEquals("请填写姓名", toast());
        send(licence, "张三", "");
        assertEquals("请填写身份证号码", toast());
        assertFalse(licence.isFinishing());
    }

    /** Opened before the profile had the driver's name and licence: submitting untouched asks for the name. */
    @Test
    public void asksForANameTheProfileDidNotHave() throws Exception {
        signedIn(addDriver("13800000001", "pw"), "13800000001");
        // Built directly rather than through the profile, so info stays unset; DriverName is put
        // explicitly as a null String.
        UpdateDriverCard licence = Robolectric.buildActivity(UpdateDriverCard.class,
                new Intent(app, UpdateDriverCard.class).putExtra("DriverName", (String) null)).setup().get();
        click(licence, R.id.update_driver_submit);
        assertEquals("请填写姓名", toast());
        assertFalse(licence.isFinishing());
    }
}
