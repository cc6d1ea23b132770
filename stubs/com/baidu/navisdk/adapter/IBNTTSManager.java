// Stand-in for Baidu's navigation SDK voice: no route is driven here, so the navigation never
// speaks and never calls its listeners.
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.os.Handler;

public class IBNTTSManager {
    public void initTTS(Context context, String sdcardPath, String appFolderName, String appId) {
    }

    public void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener) {
    }

    public void setOnTTSStateChangedHandler(Handler handler) {
    }

    public interface IOnTTSPlayStateChangedListener {
        void onPlayStart();

        void onPlayEnd(String speechId);

        void onPlayError(int code, String message);
    }
}
