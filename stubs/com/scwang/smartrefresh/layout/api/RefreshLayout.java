// Stand-in for SmartRefreshLayout's RefreshLayout: what a screen's listener gets back to end a refresh.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    /** The container itself, for posting work on it. */
    ViewGroup getLayout();

    void finishRefresh();
}
