/*
 * Binds a Feedback_history activity's back button, title text, refresh layout and list to its
 * fields, and routes back-button clicks to its Client method. The one-argument constructor binds
 * against the activity window's decor view. Butter Knife's findRequiredView throws when an id is
 * missing from the layout. unbind releases every field and the click listener.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Feedback_history_ViewBinding implements Unbinder {
  private Feedback_history target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View titleLeftView;

  @UiThread
  public Feedback_history_ViewBinding(Feedback_history target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Feedback_history_ViewBinding(final Feedback_history target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'Client'");
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    // Butter Knife's debouncing listener drops a second click that arrives before the next frame,
    // so a double tap calls Client once.
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_feebback, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_feebback, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Feedback_history target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
