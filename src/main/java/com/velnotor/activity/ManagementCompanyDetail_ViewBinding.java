/*
 * Wires a ManagementCompanyDetail screen's views to its fields and sends clicks on six views to
 * its OnClickView method; unbind undoes all of it. The constructor finds each view by resource ID
 * under the source view and checks it against the field's declared type before assigning it. Five
 * of the clickable views are also stored in screen fields, while the kefu icon is kept only for
 * its click handler. Every listener is a ButterKnife DebouncingOnClickListener, so a click that
 * arrives while an earlier one is still pending is dropped. The constructor needs the layout
 * already in place, and unbind may run only once.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class ManagementCompanyDetail_ViewBinding implements Unbinder {
  /**
   * The bound screen. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ManagementCompanyDetail target;

  /**
   * Each view7f… field keeps a view that got a click listener so unbind can remove that listener
   * after the screen's fields are cleared; this one holds Title_left.
   */
  private View view7f09001a;

  private View view7f090472;

  private View view7f09045e;

  private View view7f090bf3;

  private View view7f090bf2;

  private View view7f09066a;

  @UiThread
  public ManagementCompanyDetail_ViewBinding(ManagementCompanyDetail target) {
    // Binds against the window's decor view, so the screen's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementCompanyDetail_ViewBinding(final ManagementCompanyDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the ID is absent, and the message names the
    // field and method from this description string. A layout missing Title_left therefore fails
    // at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'OnClickView'");
    // castView checks that the view is an ImageView and throws with the same description if it is
    // not.
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    view7f09001a = view;
    // The same anonymous listener pattern follows for every clickable view. All six forward to the
    // one OnClickView, which must tell them apart by the clicked view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; a view of a different
    // class makes the bind fail.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    target.layout_examine = Utils.findRequiredViewAsType(source, R.id.layout_examine, "field 'layout_examine'", LinearLayout.class);
    target.layout_unjoin = Utils.findRequiredViewAsType(source, R.id.layout_unjoin, "field 'layout_unjoin'", NestedScrollView.class);
    target.tv_drivers = Utils.findRequiredViewAsType(source, R.id.detail_driver, "field 'tv_drivers'", TextView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.detail_orders, "field 'tv_orders'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'tv_address'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.tv_wait = Utils.findRequiredViewAsType(source, R.id.detail_wait_minutes, "field 'tv_wait'", TextView.class);
    target.tv_full = Utils.findRequiredViewAsType(source, R.id.detail_full_time, "field 'tv_full'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'tv_price'", TextView.class);
    // btn_quite, btn_apply, tv_company_vip and tv_company_Insurance are both fields and click
    // sources, so each gets a lookup, a cast and a listener.
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btn_quite' and method 'OnClickView'");
    target.btn_quite = Utils.castView(view, R.id.btn_quite, "field 'btn_quite'", TextView.class);
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btn_apply' and method 'OnClickView'");
    target.btn_apply = Utils.castView(view, R.id.btn_apply, "field 'btn_apply'", TextView.class);
    view7f09045e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_apply_text = Utils.findRequiredViewAsType(source, R.id.tv_apply_text, "field 'tv_apply_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_vip, "field 'tv_company_vip' and method 'OnClickView'");
    target.tv_company_vip = Utils.castView(view, R.id.tv_company_vip, "field 'tv_company_vip'", TextView.class);
    view7f090bf3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.Tv_numDays = Utils.findRequiredViewAsType(source, R.id.tv_numDays_vip, "field 'Tv_numDays'", TextView.class);
    target.tv_numDays_Insurance = Utils.findRequiredViewAsType(source, R.id.tv_numDays_Insurance, "field 'tv_numDays_Insurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_Insurance, "field 'tv_company_Insurance' and method 'OnClickView'");
    target.tv_company_Insurance = Utils.castView(view, R.id.tv_company_Insurance, "field 'tv_company_Insurance'", TextView.class);
    view7f090bf2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_company_wait = Utils.findRequiredViewAsType(source, R.id.tv_company_wait, "field 'tv_company_wait'", TextView.class);
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    // ic_kefu has no field on the screen. It is found only to attach the click handler, and
    // view7f09066a is the binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.ic_kefu, "method 'OnClickView'");
    view7f09066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementCompanyDetail target = this.target;
    // A second unbind, or one after the binding was already cleared, throws here before anything
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding is already marked as cleared if a later step in this
    // method fails.
    this.target = null;

    // Dropping the field references lets the views be collected along with the window even if the
    // screen object outlives it.
    target.ic_back = null;
    target.tv_title = null;
    target.layout_examine = null;
    target.layout_unjoin = null;
    target.tv_drivers = null;
    target.tv_orders = null;
    target.tv_address = null;
    target.recyclerView = null;
    target.tv_wait = null;
    target.tv_full = null;
    target.tv_price = null;
    target.btn_quite = null;
    target.btn_apply = null;
    target.tv_apply_text = null;
    target.tv_company_vip = null;
    target.Tv_numDays = null;
    target.tv_numDays_Insurance = null;
    target.tv_company_Insurance = null;
    target.tv_company_wait = null;
    target.ll_vip = null;

    // Each anonymous listener captures the screen, so leaving it attached would keep the screen
    // reachable through its view.
    view7f09001a.setOnClickListener(null);
    view7f09001a = null;
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
    view7f09045e.setOnClickListener(null);
    view7f09045e = null;
    view7f090bf3.setOnClickListener(null);
    view7f090bf3 = null;
    view7f090bf2.setOnClickListener(null);
    view7f090bf2 = null;
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
  }
}
