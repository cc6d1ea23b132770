/*
 * Binds the Meter_Aty screen's timer, wait, finish, mileage and money views to its fields, and
 * sends clicks on five views to its single click method. meter_arrived, meter_wait and meter_over
 * are both fields and click sources; ic_meter and meter_meter only get listeners. Each clickable
 * view is also stored in a view7f… field so unbind can remove its listener after clearing the
 * screen's fields. unbind throws if the binding was already cleared.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class Meter_Aty_ViewBinding implements Unbinder {
  private Meter_Aty target;

  private View view7f090851;

  private View view7f09085c;

  private View view7f090858;

  private View view7f09066c;

  private View view7f090856;

  @UiThread
  public Meter_Aty_ViewBinding(Meter_Aty target) {
    // Looks up views under the window's decor view, so the content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Meter_Aty_ViewBinding(final Meter_Aty target, View source) {
    this.target = target;

    View view;
    // The meter_arrived view is assigned to the field tv_navigation_place. The field name and ID
    // differ, so a change to one must be matched by hand in the other.
    view = Utils.findRequiredView(source, R.id.meter_arrived, "field 'tv_navigation_place' and method 'click'");
    target.tv_navigation_place = Utils.castView(view, R.id.meter_arrived, "field 'tv_navigation_place'", TextView.class);
    view7f090851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call click, which has to branch on the view's ID to know which view
        // was tapped.
        target.click(p0);
      }
    });
    target.meter_rl_time = Utils.findRequiredViewAsType(source, R.id.meter_rl_time, "field 'meter_rl_time'", RelativeLayout.class);
    target.mMeter_timer = Utils.findRequiredViewAsType(source, R.id.meter_timer, "field 'mMeter_timer'", TextView.class);
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap on wait or over runs click once.
    view = Utils.findRequiredView(source, R.id.meter_wait, "field 'meter_wait' and method 'click'");
    target.meter_wait = Utils.castView(view, R.id.meter_wait, "field 'meter_wait'", TextView.class);
    view7f09085c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meter_over, "field 'meter_over' and method 'click'");
    target.meter_over = Utils.castView(view, R.id.meter_over, "field 'meter_over'", TextView.class);
    view7f090858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // meter_background, meter_mileage and driverMoney are display-only; a missing or wrongly typed
    // view still fails the whole bind.
    target.meter_background = Utils.findRequiredViewAsType(source, R.id.meter_background, "field 'meter_background'", RelativeLayout.class);
    target.meter_mileage = Utils.findRequiredViewAsType(source, R.id.meter_mileage, "field 'meter_mileage'", TextView.class);
    target.driverMoney = Utils.findRequiredViewAsType(source, R.id.meter_driverMoney, "field 'driverMoney'", TextView.class);
    // ic_meter has no field on the screen; view7f09066c is its only reference and exists for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ic_meter, "method 'click'");
    view7f09066c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meter_meter, "method 'click'");
    view7f090856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Meter_Aty target = this.target;
    // On a second call unbind fails here instead of going on with the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_navigation_place = null;
    target.meter_rl_time = null;
    target.mMeter_timer = null;
    target.meter_wait = null;
    target.meter_over = null;
    target.meter_background = null;
    target.meter_mileage = null;
    target.driverMoney = null;

    // The listeners capture the screen, so they are detached to release it.
    view7f090851.setOnClickListener(null);
    view7f090851 = null;
    view7f09085c.setOnClickListener(null);
    view7f09085c = null;
    view7f090858.setOnClickListener(null);
    view7f090858 = null;
    view7f09066c.setOnClickListener(null);
    view7f09066c = null;
    view7f090856.setOnClickListener(null);
    view7f090856 = null;
  }
}
