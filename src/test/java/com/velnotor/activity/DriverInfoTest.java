/*
 * Exercises the driver profile screen against the in-memory backend. Each test seeds a driver
 * record, opens the profile through ProfileTest's open, and checks what the screen shows or what
 * saving writes back. Edits go through the real widgets, including a number-picker dialog for
 * driving years, and are confirmed by reopening the screen. The static find helper walks a
 * dialog's view tree to reach its unlabeled picker and its confirm button. The head-photo tests
 * cover the camera permission request and an upload that stores a file under the backend's files
 * directory.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velnotor.R;
import com.velnotor.updatePic.Camera;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DriverInfoTest extends ProfileTest {

    @Test
    public void showsTheProfile() throws Exception {
        long id = addDriver("13800000001", "pw");
        // Per the assertions below, isVerify 1 renders as 已认证 and driverIsCard 2 renders as 待审核.
        backend.store.find("drivers", id).put("driverName", "张师傅").put("gender", "女").put("drivingYears", 6)
                .put("isVerify", 1).put("driverIsCard", 2);
        DriverInfo info = open(id);
        assertEquals("13800000001", text(info, R.id.driverinfo_code));
        assertEquals("张师傅", text(info, R.id.driverinfo_name));
        assertEquals("女", text(info, R.id.driverinfo_sax));
        assertEquals("6 年", text(info, R.id.driverinfo_driver));
        assertEquals("已认证", text(info, R.id.driverinfo_verify));
        assertEquals("待审核", text(info, R.id.driverinfo_idcard));
    }

    /** A driver who never gave his driving years saves his profile as it is. */
    @Test
    public void keepsTheNameWithoutDrivingYears() throws Exception {
        long id = addDriver("13800000001", "pw");
        backend.store.find("drivers", id).put("driverName", "张师傅").put("gender", "女");
        DriverInfo info = open(id);
        // With drivingYears never set, the screen shows zero years, and saving must still keep
        // name and gender as they were.
        assertEquals("0 年", text(info, R.id.driverinfo_driver));
        click(info, R.id.Title_right_tv);
        // Saving reaches the backend asynchronously, so the test waits for the screen to finish
        // before reading the store.
        waitFor(info::isFinishing);
        assertEquals("张师傅 女", backend.store.find("drivers", id).getString("driverName") + " "
                + backend.store.find("drivers", id).getString("gender"));
    }

    @Test
    public void keepsEditedFields() throws Exception {
        long id = addDriver("13800000001", "pw");
        DriverInfo info = open(id);
        ((EditText) info.findViewById(R.id.driverinfo_name)).setText("李师傅");
        click(info, R.id.driverinfo_driverYears);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog's only NumberPicker is found by type alone because text is null; setting 8
        // and confirming must write 8 年 into the field.
        find(picker.getWindow().getDecorView(), NumberPicker.class, null).setValue(8);
        find(picker.getWindow().getDecorView(), Button.class, "确定").performClick();
        assertEquals("8 年", text(info, R.id.driverinfo_driver));
        click(info, R.id.Title_right_tv);
        waitFor(info::isFinishing);
        assertEquals("保存成功", toast());

        DriverInfo again = open(id);
        assertEquals("李师傅", text(again, R.id.driverinfo_name));
        assertEquals("8 年", text(again, R.id.driverinfo_driver));
    }

    /** The first view of that class (with that text, if given) in the tree. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        // The search is depth-first and pre-order: a view is tested before its children, so the
        // match highest in the tree wins. When text is given, the cast to TextView assumes the
        // requested type is a TextView subclass such as Button.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                // Stops at the first child subtree that yields a match; null means none of the
                // subtrees held one.
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void uploadsTheHeadPhoto() throws Exception {
        long id = addDriver("13800000001", "pw");
        DriverInfo info = open(id);
        assertEquals(R.mipmap.default_totu, shownResource(info));
        Camera.takePhoto(info, R.id.info_totu, Color.RED);
        waitFor(() -> "上传头像成功".equals(toast()));
        String path = backend.store.find("drivers", id).getString("driversPicPath");
        // The stored path starts with /files/, and the rest names a file under the backend's files
        // directory, which must exist with a non-zero length.
        assertTrue(new File(backend.files, path.substring("/files/".length())).length() > 0);

        DriverInfo again = open(id);
        // A reopened profile loads the photo asynchronously, so the test waits until the drawable
        // no longer comes from a resource.
        waitFor(() -> shownResource(again) == -1);
    }

    @Test
    public void asksForTheCameraBeforeOfferingIt() throws Exception {
        DriverInfo info = open(addDriver("13800000001", "pw"));
        click(info, R.id.info_totu);
        // No photo dialog appears yet, because the first tap only requests the camera permission.
        assertNull(ShadowDialog.getLatestDialog());
        String[] camera = shadowOf(info).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, camera[0]);

        // Replays the permission callback by hand with the recorded request code, first denied and
        // then granted.
        info.onRequestPermissionsResult(shadowOf(info).getLastRequestedPermission().requestCode, camera,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许使用相机", toast());
        assertNull(ShadowDialog.getLatestDialog());
        info.onRequestPermissionsResult(shadowOf(info).getLastRequestedPermission().requestCode, camera,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant the dialog is posted, so the looper must run before the dialog can be
        // seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The resource the head shows: -1 for a loaded photo, 0 while it shows nothing. */
    private static int shownResource(DriverInfo info) {
        Drawable head = ((ImageView) info.findViewById(R.id.info_totu)).getDrawable();
        // A null drawable maps to 0; otherwise Robolectric's shadow reports the resource id the
        // drawable was created from.
        return head == null ? 0 : shadowOf(head).getCreatedFromResId();
    }
}
