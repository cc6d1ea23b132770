// Stand-in for Baidu's navigation SDK manager: its set-up and the listener told how it went.
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBaiduNaviManager {
    void init(Context context, String sdcardPath, String appFolderName, INaviInitListener listener);

    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed(int errCode);
    }
}
