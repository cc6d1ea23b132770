/*
 * Binds Accounting_notice's back icon and title text, and sends back-icon clicks to Client. unbind
 * releases them, and it can run only once.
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

// 账单明细  中的会员计费须知

public class Accounting_notice_ViewBinding implements Unbinder {
  private Accounting_notice target;

  /**
   * Saved so that unbind can detach the listener after ic_back has been cleared.
   */
  private View titleLeftView;

  @UiThread
  public Accounting_notice_ViewBinding(Accounting_notice target) {
    // Uses the decor view as root, so call it only after the content view is set; a missing id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Accounting_notice_ViewBinding(final Accounting_notice target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'Client'");
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    titleLeftView = view;
    // Debounced, so a burst of taps on the icon reaches Client once per main-thread cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Accounting_notice target = this.target;
    // A second unbind throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
