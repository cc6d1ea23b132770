// Stand-in for Baidu's navigation SDK. Route planning and guidance are an engine that can't be
// had here: set-up succeeds, and a route through two or more nodes is planned at once, reported to
// the app's handler as the SDK does.
package com.baidu.navisdk.adapter;

public class BaiduNaviManagerFactory {
    private static final IBNTTSManager ttsManager = new IBNTTSManager();

    public static IBaiduNaviManager getBaiduNaviManager() {
        return (context, sdcardPath, appFolderName, listener) -> {
            listener.initStart();
            listener.initSuccess();
        };
    }

    public static IBNTTSManager getTTSManager() {
        return ttsManager;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return (nodes, preference, extras, handler) -> {
            handler.sendEmptyMessage(1000);
            if (nodes.size() < 2) {
                handler.sendEmptyMessage(1003);
                return;
            }
            handler.sendEmptyMessage(1002);
            handler.sendEmptyMessage(8000);
        };
    }
}
