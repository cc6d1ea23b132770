/*
 * Connects the BuyBaoXian screen's layout to that activity's fields, click handler and resource
 * fields. The constructor looks up each view by id, casts it to the field's type and stores it on
 * the target activity. It sends every clickable view's clicks to the single method Client, which
 * branches on the clicked view. It also loads two colors and a drawable into the activity. It
 * keeps its own references to the nine clickable views so that unbind can detach their listeners
 * and clear every view field. After unbind the binding cannot be used again.
 */
package com.velnotor.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class BuyBaoXian_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private BuyBaoXian target;

  /**
   * These nine fields hold the clickable views. Five of them are also stored on the target, and
   * the last four only get a listener. unbind needs them to remove listeners even from views the
   * target has no field for.
   */
  private View titleLeftView;
  private View onellView;
  private View threellView;
  private View sixllView;
  private View neverllView;
  private View zhifubaoView;
  private View wechatView;
  private View icomeView;
  private View submitView;

  @UiThread
  public BuyBaoXian_ViewBinding(BuyBaoXian target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyBaoXian_ViewBinding(final BuyBaoXian target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception that ButterKnife throws when this id is
    // missing from the layout. A missing required view fails binding at once instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'Title_back' and method 'Client'");
    // castView throws if the found view is not an ImageView, so a layout and field type mismatch
    // fails here rather than at first use.
    target.Title_back = Utils.castView(view, R.id.Title_left, "field 'Title_back'", ImageView.class);
    titleLeftView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. All clickable
    // views share the one Client method, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    // Plain view fields with no click binding use findRequiredViewAsType, which does the lookup
    // and the type check in one call.
    target.Title_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'Title_title'", TextView.class);
    target.Tv_Money_one = Utils.findRequiredViewAsType(source, R.id.baoxian_onemoney, "field 'Tv_Money_one'", TextView.class);
    target.Tv_Money_three = Utils.findRequiredViewAsType(source, R.id.baoxian_threemoney, "field 'Tv_Money_three'", TextView.class);
    target.Tv_Money_six = Utils.findRequiredViewAsType(source, R.id.baoxian_sixmoney, "field 'Tv_Money_six'", TextView.class);
    target.Tv_Money_never = Utils.findRequiredViewAsType(source, R.id.baoxian_nevermoney, "field 'Tv_Money_never'", TextView.class);
    target.Tv_Mouth_one = Utils.findRequiredViewAsType(source, R.id.baoxian_onemouth, "field 'Tv_Mouth_one'", TextView.class);
    target.Tv_Mouth_three = Utils.findRequiredViewAsType(source, R.id.baoxian_threemouth, "field 'Tv_Mouth_three'", TextView.class);
    target.Tv_Mouth_six = Utils.findRequiredViewAsType(source, R.id.baoxian_sixmouth, "field 'Tv_Mouth_six'", TextView.class);
    target.Tv_Mouth_never = Utils.findRequiredViewAsType(source, R.id.baoxian_nevermouth, "field 'Tv_Mouth_never'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baoxian_onell, "field 'baoxian_onell' and method 'Client'");
    target.baoxian_onell = Utils.castView(view, R.id.baoxian_onell, "field 'baoxian_onell'", LinearLayout.class);
    onellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoxian_threell, "field 'baoxian_threell' and method 'Client'");
    target.baoxian_threell = Utils.castView(view, R.id.baoxian_threell, "field 'baoxian_threell'", LinearLayout.class);
    threellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoxian_sixll, "field 'baoxian_sixll' and method 'Client'");
    target.baoxian_sixll = Utils.castView(view, R.id.baoxian_sixll, "field 'baoxian_sixll'", LinearLayout.class);
    sixllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoxian_neverll, "field 'baoxian_neverll' and method 'Client'");
    target.baoxian_neverll = Utils.castView(view, R.id.baoxian_neverll, "field 'baoxian_neverll'", LinearLayout.class);
    neverllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.zhekou_one = Utils.findRequiredViewAsType(source, R.id.zhekou_one, "field 'zhekou_one'", TextView.class);
    target.zhekou_three = Utils.findRequiredViewAsType(source, R.id.zhekou_three, "field 'zhekou_three'", TextView.class);
    target.zhekou_six = Utils.findRequiredViewAsType(source, R.id.zhekou_six, "field 'zhekou_six'", TextView.class);
    target.zhekou_never = Utils.findRequiredViewAsType(source, R.id.zhekou_never, "field 'zhekou_never'", TextView.class);
    target.ic_zhifubao = Utils.findRequiredViewAsType(source, R.id.baoxian_ZFB, "field 'ic_zhifubao'", ImageView.class);
    target.ic_wechat = Utils.findRequiredViewAsType(source, R.id.baoxian_WECHAT, "field 'ic_wechat'", ImageView.class);
    target.ic_income = Utils.findRequiredViewAsType(source, R.id.baoxian_ICOME, "field 'ic_income'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.baoxian_name, "field 'tv_name'", TextView.class);
    target.Tv_Nums = Utils.findRequiredViewAsType(source, R.id.baoxian_nums, "field 'Tv_Nums'", TextView.class);
    // These four views only get a listener, so the view is not stored on the target. It is kept
    // here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.baoxian_zhifubao, "method 'Client'");
    zhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoxian_wechat, "method 'Client'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoxian_icome, "method 'Client'");
    icomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoxian_submit, "method 'Client'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });

    // Color and drawable resources are resolved against the source view's context, which for the
    // one-argument constructor is the activity's window context.
    Context context = source.getContext();
    target.login_edit = ContextCompat.getColor(context, R.color.login_edit);
    target.thumcolor = ContextCompat.getColor(context, R.color.App);
    target.shape_text_bg = ContextCompat.getDrawable(context, R.drawable.shape_text_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyBaoXian target = this.target;
    // Taking the target into a local and nulling the field first makes a repeated unbind throw
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references to the layout's views. Code that
    // touches them after unbind sees null.
    target.Title_back = null;
    target.Title_title = null;
    target.Tv_Money_one = null;
    target.Tv_Money_three = null;
    target.Tv_Money_six = null;
    target.Tv_Money_never = null;
    target.Tv_Mouth_one = null;
    target.Tv_Mouth_three = null;
    target.Tv_Mouth_six = null;
    target.Tv_Mouth_never = null;
    target.baoxian_onell = null;
    target.baoxian_threell = null;
    target.baoxian_sixll = null;
    target.baoxian_neverll = null;
    target.zhekou_one = null;
    target.zhekou_three = null;
    target.zhekou_six = null;
    target.zhekou_never = null;
    target.ic_zhifubao = null;
    target.ic_wechat = null;
    target.ic_income = null;
    target.tv_name = null;
    target.Tv_Nums = null;

    // Each listener is an anonymous class holding the target activity. Removing it breaks the path
    // from the views back to the activity before this binding lets go of the views.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    onellView.setOnClickListener(null);
    onellView = null;
    threellView.setOnClickListener(null);
    threellView = null;
    sixllView.setOnClickListener(null);
    sixllView = null;
    neverllView.setOnClickListener(null);
    neverllView = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    icomeView.setOnClickListener(null);
    icomeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
