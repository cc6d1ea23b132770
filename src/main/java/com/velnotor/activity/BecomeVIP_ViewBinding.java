/*
 * Binds a BecomeVIP screen's views to its fields and sends clicks from nine views to its Client
 * method, following Butter Knife's Unbinder contract. The constructor finds each view by id under
 * a root view, casts it and stores it on the target. For each clickable view it also keeps a
 * private reference so the listener can be removed later. unbind may succeed only once: it nulls
 * each bound field on the target, detaches all nine listeners and drops the target, so a second
 * call throws.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class BecomeVIP_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * were already cleared.
   */
  private BecomeVIP target;

  /**
   * These clickable views are kept only so unbind can detach their listeners; the last four have
   * no matching field on the target, so this is the sole reference to them.
   */
  private View titleLeftView;
  private View becomeOnellView;
  private View becomeThreellView;
  private View becomeSixllView;
  private View becomeNeverllView;
  private View vipSubmitView;
  private View becomevipZhifubaoView;
  private View becomevipWechatView;
  private View becomevipIcomeView;

  @UiThread
  public BecomeVIP_ViewBinding(BecomeVIP target) {
    // Looks views up under the activity window's decor view, so any id in the activity's content
    // can be found; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeVIP_ViewBinding(BecomeVIP target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'Title_back' and method 'Client'");
    // castView throws if the found view is not an ImageView, so the layout type and field type
    // must agree.
    target.Title_back = Utils.castView(view, R.id.Title_left, "field 'Title_back'", ImageView.class);
    titleLeftView = view;
    // Butter Knife's debouncing listeners share one enabled flag, so a second tap on any of these
    // views is dropped until the first click's frame has passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same Client method with the clicked view, so Client has
        // to tell them apart, for example by the view's id.
        target.Client(p0);
      }
    });
    // Looks up and casts in one step; used for views that get a field but no click listener.
    target.Title_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'Title_title'", TextView.class);
    target.ic_zhifubao = Utils.findRequiredViewAsType(source, R.id.becomevip_ZFB, "field 'ic_zhifubao'", ImageView.class);
    target.ic_wechat = Utils.findRequiredViewAsType(source, R.id.becomevip_WECHAT, "field 'ic_wechat'", ImageView.class);
    target.ic_income = Utils.findRequiredViewAsType(source, R.id.becomevip_ICOME, "field 'ic_income'", ImageView.class);
    target.rl_ordinary = Utils.findRequiredViewAsType(source, R.id.rl_ordinary, "field 'rl_ordinary'", RelativeLayout.class);
    target.rl_identity = Utils.findRequiredViewAsType(source, R.id.rl_identity, "field 'rl_identity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.become_onell, "field 'become_onell' and method 'Client'");
    target.become_onell = Utils.castView(view, R.id.become_onell, "field 'become_onell'", LinearLayout.class);
    becomeOnellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.become_onemouth = Utils.findRequiredViewAsType(source, R.id.become_onemouth, "field 'become_onemouth'", TextView.class);
    target.become_onemoney = Utils.findRequiredViewAsType(source, R.id.become_onemoney, "field 'become_onemoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.become_threell, "field 'become_threell' and method 'Client'");
    target.become_threell = Utils.castView(view, R.id.become_threell, "field 'become_threell'", LinearLayout.class);
    becomeThreellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.become_threemouth = Utils.findRequiredViewAsType(source, R.id.become_threemouth, "field 'become_threemouth'", TextView.class);
    target.become_threemoney = Utils.findRequiredViewAsType(source, R.id.become_threemoney, "field 'become_threemoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.become_sixll, "field 'become_sixll' and method 'Client'");
    target.become_sixll = Utils.castView(view, R.id.become_sixll, "field 'become_sixll'", LinearLayout.class);
    becomeSixllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.become_sixmouth = Utils.findRequiredViewAsType(source, R.id.become_sixmouth, "field 'become_sixmouth'", TextView.class);
    target.become_sixmoney = Utils.findRequiredViewAsType(source, R.id.become_sixmoney, "field 'become_sixmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.become_neverll, "field 'become_neverll' and method 'Client'");
    target.become_neverll = Utils.castView(view, R.id.become_neverll, "field 'become_neverll'", LinearLayout.class);
    becomeNeverllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.become_nevermouth = Utils.findRequiredViewAsType(source, R.id.become_nevermouth, "field 'become_nevermouth'", TextView.class);
    target.become_nevermoney = Utils.findRequiredViewAsType(source, R.id.become_nevermoney, "field 'become_nevermoney'", TextView.class);
    target.become_onemoney_company = Utils.findRequiredViewAsType(source, R.id.become_onemoney_company, "field 'become_onemoney_company'", TextView.class);
    // Binds only a listener, with no target field.
    view = Utils.findRequiredView(source, R.id.Vip_submit, "method 'Client'");
    vipSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.becomevip_zhifubao, "method 'Client'");
    becomevipZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.becomevip_wechat, "method 'Client'");
    becomevipWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    // Lookups run in order, so a missing id throws partway through, leaving earlier fields set and
    // earlier listeners attached.
    view = Utils.findRequiredView(source, R.id.becomevip_icome, "method 'Client'");
    becomevipIcomeView = view;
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
    // A local copy lets the method keep clearing the target's fields after the field itself is
    // nulled.
    BecomeVIP target = this.target;
    // A second unbind fails here, before the listener fields (already null) would throw a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields read as null, so code on the target that runs after
    // unbind must check for null.
    target.Title_back = null;
    target.Title_title = null;
    target.ic_zhifubao = null;
    target.ic_wechat = null;
    target.ic_income = null;
    target.rl_ordinary = null;
    target.rl_identity = null;
    target.become_onell = null;
    target.become_onemouth = null;
    target.become_onemoney = null;
    target.become_threell = null;
    target.become_threemouth = null;
    target.become_threemoney = null;
    target.become_sixll = null;
    target.become_sixmouth = null;
    target.become_sixmoney = null;
    target.become_neverll = null;
    target.become_nevermouth = null;
    target.become_nevermoney = null;
    target.become_onemoney_company = null;

    // Each anonymous listener captures the target, so removing them stops the views from keeping
    // the activity reachable.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    becomeOnellView.setOnClickListener(null);
    becomeOnellView = null;
    becomeThreellView.setOnClickListener(null);
    becomeThreellView = null;
    becomeSixllView.setOnClickListener(null);
    becomeSixllView = null;
    becomeNeverllView.setOnClickListener(null);
    becomeNeverllView = null;
    vipSubmitView.setOnClickListener(null);
    vipSubmitView = null;
    becomevipZhifubaoView.setOnClickListener(null);
    becomevipZhifubaoView = null;
    becomevipWechatView.setOnClickListener(null);
    becomevipWechatView = null;
    becomevipIcomeView.setOnClickListener(null);
    becomevipIcomeView = null;
  }
}
