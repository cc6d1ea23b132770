/*
 * Checks that sharing from home sends the signed-in driver's invitation link, with the driver's id
 * as driverId, to WeChat chat and to Moments. It reads what each platform last received from its
 * ShareParams.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.base.Contact;

import org.junit.Test;

public class Shared_AtyTest extends AppTest {

    @Test
    public void sharesTheDriversPageToChatAndMoments() throws Exception {
        long driver = addDriver("13800000001", "pw");
        signedIn(driver, "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_shared);
        Shared_Aty shared = opened(home, Shared_Aty.class);
        // The test waits for the page's image before any tap; Moments is later checked to carry
        // image data.
        waitFor(() -> ((ImageView) shared.findViewById(R.id.shared_Img)).getDrawable() != null);

        click(shared, R.id.shared_WXchat);
        assertEquals("分享成功", toast());
        Platform.ShareParams chat = ShareSDK.getPlatform(Wechat.NAME).shared;
        assertEquals(Contact.WEB + "?Type=1&driverId=" + driver, chat.url);
        assertEquals("邀请您一起来做代驾司机", chat.text);

        click(shared, R.id.shared_WXFriend);
        assertEquals("分享成功", toast());
        Platform.ShareParams moments = ShareSDK.getPlatform(WechatMoments.NAME).shared;
        // Both platforms get the same link; chat carries the invitation as text, Moments as its
        // title.
        assertEquals(chat.url, moments.url);
        assertEquals("邀请您一起来做代驾司机", moments.title);
        assertNotNull(moments.imageData);
    }
}
