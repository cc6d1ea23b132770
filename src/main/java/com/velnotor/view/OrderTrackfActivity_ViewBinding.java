/*
 * Connects the activity's annotated fields to views found under a root view and routes clicks on
 * the back icon to the activity's onclick method. The one-argument constructor uses the window's
 * decor view as that root. unbind clears every bound field and the click listener, and may run
 * only once.
 */
package com.velnotor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velnotor.R;

public class OrderTrackfActivity_ViewBinding implements Unbinder {
  private OrderTrackfActivity target;

  private View titleLeftView;

  @UiThread
  public OrderTrackfActivity_ViewBinding(OrderTrackfActivity target) {
    // The content view must already be set, since every lookup searches under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackfActivity_ViewBinding(final OrderTrackfActivity target, View source) {
    this.target = target;

    View view;
    target.map_orderTrackf = Utils.findRequiredViewAsType(source, R.id.map_orderTrackf, "field 'map_orderTrackf'", MapView.class);
    // One view object fills icTitleLeft and is also kept in titleLeftView, so unbind can detach
    // the click listener it receives.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'icTitleLeft' and method 'onclick'");
    target.icTitleLeft = Utils.castView(view, R.id.Title_left, "field 'icTitleLeft'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener ignores clicks that follow the previous one too quickly, so a fast
    // double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitleTitle = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tvTitleTitle'", TextView.class);
    target.imageView_loading = Utils.findRequiredViewAsType(source, R.id.imageView_loading, "field 'imageView_loading'", ImageView.class);
    target.textView_loading = Utils.findRequiredViewAsType(source, R.id.textView_loading, "field 'textView_loading'", TextView.class);
    target.imageView_nullData = Utils.findRequiredViewAsType(source, R.id.imageView_nullData, "field 'imageView_nullData'", ImageView.class);
    target.textView_nullData = Utils.findRequiredViewAsType(source, R.id.textView_nullData, "field 'textView_nullData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackfActivity target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_orderTrackf = null;
    target.icTitleLeft = null;
    target.tvTitleTitle = null;
    target.imageView_loading = null;
    target.textView_loading = null;
    target.imageView_nullData = null;
    target.textView_nullData = null;

    // Removing the listener drops its hold on the activity, which it keeps through the captured
    // target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
