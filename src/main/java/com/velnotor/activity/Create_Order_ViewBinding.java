/*
 * Connects a Create_Order activity to its layout by looking up each required view by id, storing
 * the typed ones in the activity's fields, and giving eight views a debouncing click listener that
 * forwards to target.Client. The same eight View references are also kept in private fields so
 * unbind can later detach the listeners and null both sides. A missing id or wrong view type makes
 * the constructor throw, and unbind may run only once.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;
import com.velnotor.view.SwitchButton;

public class Create_Order_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null in unbind, and that null also marks
   * the binding as cleared.
   */
  private Create_Order target;

  /**
   * Each m...View field holds a view that received a click listener, kept only so unbind can
   * remove it; all eight listeners call the same target.Client.
   */
  private View mSubmitView;
  private View mRlErrView;
  private View mLeftView;
  private View mSetMoudleView;
  private View mTitleView;
  private View mRightView;
  private View mRlSerView;
  private View mRlShortView;

  @UiThread
  public Create_Order_ViewBinding(Create_Order target) {
    // The window's decor view is the search root, so ids are found anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Create_Order_ViewBinding(final Create_Order target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; the string is the description put in the
    // exception message when the id is absent or the view has another type.
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.createOrder_spinner, "field 'mSpinner'", Spinner.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.createOrder_phone, "field 'mPhone'", EditText.class);
    target.ic_error = Utils.findRequiredViewAsType(source, R.id.createOrder_error, "field 'ic_error'", SwitchButton.class);
    target.ic_short = Utils.findRequiredViewAsType(source, R.id.createOrder_short, "field 'ic_short'", SwitchButton.class);
    // Tv_submit is both a field and a click source, so the view is found once untyped, cast for
    // the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.createOrder_service, "field 'Tv_submit' and method 'Client'");
    target.Tv_submit = Utils.castView(view, R.id.createOrder_service, "field 'Tv_submit'", TextView.class);
    mSubmitView = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread runs,
    // so a rapid double tap calls Client once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Client gets the clicked view itself, which is how it can tell the eight sources apart by
        // id.
        target.Client(v);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.view_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view_line'", TextView.class);
    target.view_line1 = Utils.findRequiredViewAsType(source, R.id.view_line1, "field 'view_line1'", TextView.class);
    // createOrder_RlErr follows the same field-plus-listener pattern as Tv_submit.
    view = Utils.findRequiredView(source, R.id.createOrder_RlErr, "field 'createOrder_RlErr' and method 'Client'");
    target.createOrder_RlErr = Utils.castView(view, R.id.createOrder_RlErr, "field 'createOrder_RlErr'", RelativeLayout.class);
    mRlErrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Client(v);
      }
    });
    // From here the views are click sources only, with no field on the target, so no cast is done.
    view = Utils.findRequiredView(source, R.id.createOrder_left, "method 'Client'");
    mLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Client(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.createOrder_setMoudle, "method 'Client'");
    mSetMoudleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Client(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.createOrder_title, "method 'Client'");
    mTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Client(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.createOrder_right, "method 'Client'");
    mRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Client(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.createOrder_RlSER, "method 'Client'");
    mRlSerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Client(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.createOrder_RlSHORT, "method 'Client'");
    mRlShortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Client(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Create_Order target = this.target;
    // This check makes unbind one-shot: a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the layout views.
    target.mSpinner = null;
    target.mPhone = null;
    target.ic_error = null;
    target.ic_short = null;
    target.Tv_submit = null;
    target.switchButton = null;
    target.rl_layout = null;
    target.view_line = null;
    target.view_line1 = null;
    target.createOrder_RlErr = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the target activity and would keep it reachable from the view.
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mRlErrView.setOnClickListener(null);
    mRlErrView = null;
    mLeftView.setOnClickListener(null);
    mLeftView = null;
    mSetMoudleView.setOnClickListener(null);
    mSetMoudleView = null;
    mTitleView.setOnClickListener(null);
    mTitleView = null;
    mRightView.setOnClickListener(null);
    mRightView = null;
    mRlSerView.setOnClickListener(null);
    mRlSerView = null;
    mRlShortView.setOnClickListener(null);
    mRlShortView = null;
  }
}
