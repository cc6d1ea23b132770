// Stand-in for ShareSDK's Platform (a share target such as WeChat): no WeChat here, so share()
// keeps what it was given in `shared` and answers through the listener the app set: onError for a
// web page without its address, else onComplete, as when WeChat comes back from sharing.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;
    public ShareParams shared;
    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        shared = params;
        if (params.shareType == SHARE_WEBPAGE && TextUtils.isEmpty(params.url)) {
            listener.onError(this, ACTION_SHARE, new IllegalArgumentException("no url to share"));
        } else {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** What is shared. */
    public static class ShareParams {
        public int shareType;
        public String url;
        public String text;
        public String title;
        public Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
