/*
 * Binds Shared_Aty's views and click handlers by resource id. The constructor finds each view in
 * the given root, or in the activity's decor view, and assigns the matching field on the activity.
 * It sends clicks on the back arrow and both WeChat buttons to target.Client. unbind reverses all
 * of this once.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class Shared_Aty_ViewBinding implements Unbinder {
  private Shared_Aty target;

  private View titleLeftView;
  private View wxChatView;
  private View wxFriendView;

  @UiThread
  public Shared_Aty_ViewBinding(Shared_Aty target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Shared_Aty_ViewBinding(final Shared_Aty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'Client'");
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    // Kept so unbind can detach its listener.
    titleLeftView = view;
    // Debouncing drops repeat clicks that arrive before the previous one is cleared, so a double
    // tap calls Client once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    target.ic_shareImg = Utils.findRequiredViewAsType(source, R.id.shared_Img, "field 'ic_shareImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shared_WXchat, "method 'Client'");
    wxChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shared_WXFriend, "method 'Client'");
    wxFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Shared_Aty target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ic_back = null;
    target.tv_title = null;
    target.ic_shareImg = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    wxChatView.setOnClickListener(null);
    wxChatView = null;
    wxFriendView.setOnClickListener(null);
    wxFriendView = null;
  }
}
