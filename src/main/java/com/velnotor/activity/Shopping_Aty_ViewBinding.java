/*
 * Binds Shopping_Aty's views and click handlers by resource id. The constructor looks up the back
 * arrow, the title, the submit button and the three plan buttons in the given root, or in the
 * decor view. It assigns each to its field on the activity and routes clicks on all five clickable
 * views to target.Client. The views that get listeners are kept in private fields, so unbind can
 * detach those listeners and null every bound field exactly once.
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

public class Shopping_Aty_ViewBinding implements Unbinder {
  private Shopping_Aty target;

  private View titleLeftView;
  private View integralSubmitView;
  private View oneMouthView;
  private View threeMouthView;
  private View sixMouthView;

  @UiThread
  public Shopping_Aty_ViewBinding(Shopping_Aty target) {
    // The decor view works as the root only after the activity's content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Shopping_Aty_ViewBinding(final Shopping_Aty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message includes the field and method
    // description given here.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'Client'");
    // castView checks the view's type, so the layout must use an ImageView for this id.
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    // Stored for unbind; the title is not kept because it has no listener.
    titleLeftView = view;
    // The debounced listener drops repeat taps that arrive before the previous one clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    // The submit button is both a bound field and a click source, so Client can change its text
    // after a plan is chosen.
    view = Utils.findRequiredView(source, R.id.integral_submit, "field 'tv_Submit' and method 'Client'");
    target.tv_Submit = Utils.castView(view, R.id.integral_submit, "field 'tv_Submit'", TextView.class);
    integralSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    // Each plan button is bound the same way: field, kept view and debounced click into Client,
    // which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.shopping_one_mouth, "field 'Mouth_one' and method 'Client'");
    target.Mouth_one = Utils.castView(view, R.id.shopping_one_mouth, "field 'Mouth_one'", TextView.class);
    oneMouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_three_mouth, "field 'Mouth_three' and method 'Client'");
    target.Mouth_three = Utils.castView(view, R.id.shopping_three_mouth, "field 'Mouth_three'", TextView.class);
    threeMouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_six_mouth, "field 'Mouth_six' and method 'Client'");
    target.Mouth_six = Utils.castView(view, R.id.shopping_six_mouth, "field 'Mouth_six'", TextView.class);
    sixMouthView = view;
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
    Shopping_Aty target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled so the activity no longer refers to its views.
    target.ic_back = null;
    target.tv_title = null;
    target.tv_Submit = null;
    target.Mouth_one = null;
    target.Mouth_three = null;
    target.Mouth_six = null;

    // Each of the five listeners is removed before its reference is dropped.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    integralSubmitView.setOnClickListener(null);
    integralSubmitView = null;
    oneMouthView.setOnClickListener(null);
    oneMouthView = null;
    threeMouthView.setOnClickListener(null);
    threeMouthView = null;
    sixMouthView.setOnClickListener(null);
    sixMouthView = null;
  }
}
