/*
 * Binds Dialogmeter's five fare text views and its submit button from a view tree, and undoes that
 * in unbind. The one-argument constructor uses the activity window's decor view as the source;
 * unbind may run at most once, after construction.
 */
package com.velnotor.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class Dialogmeter_ViewBinding implements Unbinder {
  private Dialogmeter target;

  private View view7f090853;

  @UiThread
  public Dialogmeter_ViewBinding(Dialogmeter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialogmeter_ViewBinding(final Dialogmeter target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // missing any of these fails at bind time.
    target.price_start = Utils.findRequiredViewAsType(source, R.id.md_price_start, "field 'price_start'", TextView.class);
    target.dis_start = Utils.findRequiredViewAsType(source, R.id.md_start_dis, "field 'dis_start'", TextView.class);
    target.dis_add = Utils.findRequiredViewAsType(source, R.id.md_add_dis, "field 'dis_add'", TextView.class);
    target.free_time = Utils.findRequiredViewAsType(source, R.id.md_free_time, "field 'free_time'", TextView.class);
    target.time_add = Utils.findRequiredViewAsType(source, R.id.md_add_time, "field 'time_add'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meter_dialog_submit, "method 'Client'");
    view7f090853 = view;
    // The debouncing listener drops clicks that arrive too soon after one already handled, so one
    // double tap does not run Client twice.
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
    Dialogmeter target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price_start = null;
    target.dis_start = null;
    target.dis_add = null;
    target.free_time = null;
    target.time_add = null;

    // Detaching the listener drops the button's reference to the activity held through the
    // anonymous listener.
    view7f090853.setOnClickListener(null);
    view7f090853 = null;
  }
}
