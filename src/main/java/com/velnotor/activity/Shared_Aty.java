/*
 * Shows an app-promotion screen and shares its link to WeChat. getDatas posts the driver id and
 * client token to the SHARE endpoint. On success it stores the returned share link and image path,
 * and loads the image into ic_shareImg with Glide. Each WeChat button calls ShareWechatMom with a
 * type code and the stored link. That method builds a webpage share, picks a ShareSDK platform,
 * attaches a result listener that shows a toast, and starts the share. A share works only after
 * the SHARE request has filled shareUrl; before that the tap just shows an error message.
 */
package com.velnotor.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class Shared_Aty extends BaseActivity {

    @BindView(R.id.Title_left)
    ImageView ic_back;
    @BindView(R.id.Title_title)
    TextView tv_title;
    @BindView(R.id.shared_Img)
    ImageView ic_shareImg;
    /**
     * Stays null until the SHARE request succeeds, so a share tapped earlier is refused with a message.
     */
    String shareUrl;
    /**
     * Path relative to Contact.IP, which is prefixed to it when the image is loaded.
     */
    String imgPath;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shared;
    }

    @Override
    protected void initViews() {
        init();
    }

    @Override
    protected void getDatas() {
        Map<String, Object> map = new HashMap<>();
        // The driver id comes from Utiles.getID and the token from Utiles.GetClientId; the server
        // gets both as form fields.
        map.put("driverId", Utiles.getID(Shared_Aty.this));
        map.put("tokenCode", Utiles.GetClientId(this));
        HttpUtils.getInstance(Shared_Aty.this).post(Contact.SHARE, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Error(IOException e, Request request) {
                Log.e("日志", "Error: ");
                // On a network error only a message is shown, shareUrl stays null, and later share
                // taps are refused.
                showToast(getResources().getString(R.string.error));
            }

            @Override
            public void Success(Request request, String result) {
                Log.i("日志", "Success: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only success == 1 updates the fields; any other value leaves them unchanged,
                    // and a missing key throws a JSONException that is caught below.
                    if (jsonObject.getInt("success") == 1) {
                        JSONObject object = jsonObject.getJSONObject("object");
                        shareUrl = object.getString("shareUrl");
                        imgPath = object.getString("imgPath");
                        // Contact.IP and imgPath are joined without a separator, so any slash
                        // between them must come from one of the two values.
                        Glide.with(Shared_Aty.this).load(Contact.IP+imgPath).into(ic_shareImg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @OnClick({R.id.Title_left, R.id.shared_WXchat, R.id.shared_WXFriend})
    void Client(View v) {
        // Each bound id maps to one action; ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.Title_left:
                new MyQuit(Shared_Aty.this);
                break;
            case R.id.shared_WXchat:
                // Type 1 selects the Wechat platform; type 2, like any value other than 1, selects
                // WechatMoments.
                ShareWechatMom(1, shareUrl);
                break;
            case R.id.shared_WXFriend:
                ShareWechatMom(2, shareUrl);
                break;
        }
    }

    private void init() {
        ic_back.setVisibility(View.VISIBLE);
        tv_title.setText("软件推广");
        tv_title.setVisibility(View.VISIBLE);
    }


    /**
     * 分享到微信好友（type 为 1）或微信朋友圈
     */
    private void ShareWechatMom(int type, String url) {
        // Guards against sharing before getDatas has succeeded.
        if (url == null) {
            showToast(getResources().getString(R.string.error));
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        // A webpage share shows a card that opens the url set below.
        sp.setShareType(Platform.SHARE_WEBPAGE);

        //设置链接
        sp.setUrl(url);

        Platform wechat = null;
        // Type 1 uses the promo text as body and the app name as title, with no thumbnail; the
        // other branch swaps the two and adds the logo as image data.
        if (type == 1) {
            //设置主标题
            sp.setText(getResources().getString(R.string.sharedtext));

            //设置副标题
            sp.setTitle(getString(R.string.app_name));

            wechat = ShareSDK.getPlatform(Wechat.NAME);

        } else {
            //设置副标题
            sp.setText(getString(R.string.app_name));

            //设置缩略图
            Bitmap wc = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            // The logo bitmap is decoded again on every share to moments.
            sp.setImageData(wc);

            //设置主标题
            sp.setTitle(getResources().getString(R.string.sharedtext));

            wechat = ShareSDK.getPlatform(WechatMoments.NAME);

        }


        //单独监听回调
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("分享----------ok", "ok");
                Toast.makeText(Shared_Aty.this, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("分享----------no", "no");
                Toast.makeText(Shared_Aty.this, "分享失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("分享----------no", "no");
                Toast.makeText(Shared_Aty.this, "分享取消", Toast.LENGTH_SHORT).show();

            }
        });

        // 执行图文分享
        wechat.share(sp);
    }


    @Override
    public void onBackPressed() {
        // The back key is ignored unless App.isBack is true.
        if (App.isBack) {
            super.onBackPressed();
        }
    }
}
