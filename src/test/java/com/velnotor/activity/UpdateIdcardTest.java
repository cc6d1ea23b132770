/*
 * Checks the ID card screen opened from the profile: three photos uploaded, name and number sent,
 * and the backend row holding the number with driverIsCard 2. Once handed the result, the profile
 * shows 待审核 and the name. It also checks that sending is refused with a toast while the agreement
 * box is unticked.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.EditText;

import com.velnotor.R;
import com.velnotor.updatePic.Camera;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UpdateIdcardTest extends ProfileTest {
    private void send(UpdateIdcard idcard, String name, String number) {
        ((EditText) idcard.findViewById(R.id.activity_shop_apply_name)).setText(name);
        ((EditText) idcard.findViewById(R.id.activity_shop_apply_num)).setText(number);
        click(idcard, R.id.activity_shop_apply_up);
    }

    @Test
    public void sendsTheIdCard() throws Exception {
        long id = addDriver("13800000001", "pw");
        UpdateIdcard idcard = openFromProfile(id, R.id.driverinfo_idcard_rl, UpdateIdcard.class);
        Camera.takePhoto(idcard, R.id.activity_shop_apply_card1, Color.RED);
        Camera.takePhoto(idcard, R.id.activity_shop_apply_card2, Color.GREEN);
        // Three photos, both card sides and the licence view; three toasts mean all three uploads
        // finished.
        Camera.takePhoto(idcard, R.id.activity_shop_apply_license, Color.BLUE);
        // Fetched before the submit and read after it, so the assertions rely on find giving the
        // stored row itself.
        JSONObject driver = backend.store.find("drivers", id);
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("上传身份证照片成功", toast());

        send(idcard, "张三", "110101199003071234");
        waitFor(idcard::isFinishing);
        assertEquals("信息已提交审核", toast());
        assertEquals("110101199003071234", driver.getString("driverCard"));
        // Sending sets driverIsCard to 2, the state in which the profile shows 待审核.
        assertEquals(2, driver.getInt("driverIsCard"));

        shadowOf(info).receiveResult(idcard.getIntent(), 1, null);
        waitFor(() -> text(info, R.id.driverinfo_idcard).equals("待审核"));
        assertEquals("张三", text(info, R.id.driverinfo_name));
    }

    @Test
    public void sendsNothingUntilTheAgreementIsAccepted() throws Exception {
        long id = addDriver("13800000001", "pw");
        UpdateIdcard idcard = openFromProfile(id, R.id.driverinfo_idcard_rl, UpdateIdcard.class);
        // The box starts ticked, since sendsTheIdCard never taps it and succeeds; one tap unticks
        // it, so this send is refused, and a second tap ticks it again.
        click(idcard, R.id.cb_apply);
        send(idcard, "张三", "110101199003071234");
        assertEquals("请先阅读协议", toast());

        click(idcard, R.id.cb_apply);
        send(idcard, "张三", "110101199003071234");
        waitFor(idcard::isFinishing);
    }
}
