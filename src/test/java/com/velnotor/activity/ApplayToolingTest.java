package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ApplayToolingTest extends AppTest {

    /** From the app's start in 杭州市, a signed-in driver opens 工装申请 and its offer comes in. */
    private ApplayTooling open() throws Exception {
        signedIn(addDriver("13800000001", "pw"), "13800000001");
        MainActivity home = launch();
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setCity("杭州市");
        LocationClient.deliver(fix);
        click(home, R.id.home_tooling);
        ApplayTooling tooling = opened(home, ApplayTooling.class);
        waitFor(() -> text(tooling, R.id.txt_desc).contains("120.0元"));
        return tooling;
    }

    /** Waits for the pay result's dialog, checks its message and taps 知道了. */
    static void payResult(String message) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.textView_dialogCustom_message)).getText().toString());
        dialog.findViewById(R.id.textView_dialogCustom_confirm).performClick();
    }

    /** Work clothes in XL to the address given; Alipay's stand-in answers unpaid, so the order stays unpaid. */
    @Test
    public void appliesInTheSizePicked() throws Exception {
        ApplayTooling tooling = open();
        click(tooling, R.id.tv_Address);
        assertEquals("杭州市", text(tooling, R.id.tv_Address));
        ((TextView) tooling.findViewById(R.id.detail_addr)).setText("文三路1号");
        click(tooling, R.id.radio_XL);
        click(tooling, R.id.pay_zhifubao);
        payResult("支付失败");
        waitFor(() -> backend.store.table("clothes").size() == 1);
        JSONObject clothes = backend.store.table("clothes").get(0);
        assertEquals("XL 杭州市 文三路1号", clothes.getString("size") + " " + clothes.getString("address") + " " + clothes.getString("detailAddress"));
        assertFalse(clothes.getBoolean("paid"));
    }
}
