/*
 * Binds AccountDetails' title icon, title text, RecyclerView and refresh layout from a root view,
 * and routes icon clicks to Client. unbind reverses this, and it can run only once.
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

// 账单明细  中的明细

public class AccountDetails_ViewBinding implements Unbinder {
  private AccountDetails target;

  /**
   * Kept separately so that unbind can remove the click listener after the target's fields have
   * already been cleared.
   */
  private View titleLeftView;

  @UiThread
  public AccountDetails_ViewBinding(AccountDetails target) {
    // Uses the window's decor view as root, so it must run after the activity has set its content
    // view; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetails_ViewBinding(final AccountDetails target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'Client'");
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the main thread has handled
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.accountdetail_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.accountdetail_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetails target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
