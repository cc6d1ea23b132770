/*
 * Shows one item view from the adapter and refills it with the next item every INTERVAL
 * milliseconds. Call setAdapter first, then start.
 */
package com.velnotor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.velnotor.view.adapter.JDViewAdapter;

/**
 * 滚动公告: shows the adapter's items one at a time, moving to the next every few seconds.
 */
public class JDAdverView extends FrameLayout {
    private static final int INTERVAL = 3000;
    private JDViewAdapter mAdapter;
    private View mItemView;
    private int mPosition;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // The index wraps around to 0 after the last item, so the items cycle forever.
            mPosition = (mPosition + 1) % mAdapter.getCount();
            mAdapter.setItem(mItemView, mAdapter.getItem(mPosition));
            // The runnable reposts itself, which keeps the cycle going.
            postDelayed(this, INTERVAL);
        }
    };

    public JDAdverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(JDViewAdapter adapter) {
        // Cancelling any pending step first means only one cycle runs, even after repeated calls.
        removeCallbacks(mNext);
        removeAllViews();
        mAdapter = adapter;
        mPosition = 0;
        mItemView = adapter.getView(this);
        addView(mItemView);
        adapter.setItem(mItemView, adapter.getItem(0));
    }

    public void start() {
        removeCallbacks(mNext);
        postDelayed(mNext, INTERVAL);
    }
}
