/*
 * Connects DriverInfo's annotated fields to the views in its layout and routes taps to its Client
 * method. The constructor looks up each id in the source view, casts the view into the matching
 * field, and for seven clickable ids attaches a listener that calls Client. Binding fails right
 * away if a required id is missing or has the wrong type. unbind reverses the work, nulling the
 * fields and removing those listeners, and may run only once.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class DriverInfo_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, and null afterwards; the null is how unbind detects that the bindings were
   * already cleared.
   */
  private DriverInfo target;

  /**
   * These seven views are kept only so unbind can remove their click listeners.
   */
  private View totuView;
  private View backView;
  private View titleRightView;
  private View idcardRlView;
  private View driverIdcardView;
  private View saxrlView;
  private View driverYearsView;

  @UiThread
  public DriverInfo_ViewBinding(DriverInfo target) {
    // Searches from the window's decor view, so the ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverInfo_ViewBinding(final DriverInfo target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.info_totu, "field 'ic_totu' and method 'Client'");
    target.ic_totu = Utils.castView(view, R.id.info_totu, "field 'ic_totu'", ImageView.class);
    totuView = view;
    // The debouncing listener ignores a click that comes in before the previous one has been
    // handled, so a quick double tap calls Client only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'Client'");
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    // Views that only display text get no listener and are not remembered for unbind.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Title_right_tv, "field 'tv_title_right' and method 'Client'");
    target.tv_title_right = Utils.castView(view, R.id.Title_right_tv, "field 'tv_title_right'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_drivercode = Utils.findRequiredViewAsType(source, R.id.driverinfo_code, "field 'tv_drivercode'", TextView.class);
    target.tv_sax = Utils.findRequiredViewAsType(source, R.id.driverinfo_sax, "field 'tv_sax'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.driverinfo_phone, "field 'tv_phone'", TextView.class);
    target.tv_driverYears = Utils.findRequiredViewAsType(source, R.id.driverinfo_driver, "field 'tv_driverYears'", TextView.class);
    target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.driverinfo_name, "field 'tv_driverName'", EditText.class);
    target.tv_driverVerify = Utils.findRequiredViewAsType(source, R.id.driverinfo_verify, "field 'tv_driverVerify'", TextView.class);
    target.tv_nameVerify = Utils.findRequiredViewAsType(source, R.id.driverinfo_idcard, "field 'tv_nameVerify'", TextView.class);
    // These four ids have no field; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.driverinfo_idcard_rl, "method 'Client'");
    idcardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverinfo_driverIdcard, "method 'Client'");
    driverIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverinfo_saxrl, "method 'Client'");
    saxrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverinfo_driverYears, "method 'Client'");
    driverYearsView = view;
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
    DriverInfo target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ic_totu = null;
    target.ic_back = null;
    target.tv_title = null;
    target.tv_title_right = null;
    target.tv_drivercode = null;
    target.tv_sax = null;
    target.tv_phone = null;
    target.tv_driverYears = null;
    target.tv_driverName = null;
    target.tv_driverVerify = null;
    target.tv_nameVerify = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    totuView.setOnClickListener(null);
    totuView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    idcardRlView.setOnClickListener(null);
    idcardRlView = null;
    driverIdcardView.setOnClickListener(null);
    driverIdcardView = null;
    saxrlView.setOnClickListener(null);
    saxrlView = null;
    driverYearsView.setOnClickListener(null);
    driverYearsView = null;
  }
}
