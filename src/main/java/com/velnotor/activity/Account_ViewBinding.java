/*
 * Binds the Account screen's views. Fifteen fields are looked up under the given root, and seven
 * clickable views all forward to the single Client method, which must tell them apart by view id.
 * Four of the clickable views (account_zhifubao, account_wechat, item_account_Pay and
 * account_details) have no field on Account, so this binding keeps its own reference to each
 * clicked view. unbind clears the fields, detaches the listeners and can run only once.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class Account_ViewBinding implements Unbinder {
  /**
   * Null after unbind, where it serves as the already-unbound marker.
   */
  private Account target;

  /**
   * Each of these seven fields holds a view whose click listener unbind must remove. They are the
   * only handle on the four clickable views that have no Account field.
   */
  private View titleLeftView;

  private View jifenTabView;

  private View balanceTabView;

  private View zhifubaoView;

  private View wechatView;

  private View payView;

  private View detailsView;

  @UiThread
  public Account_ViewBinding(Account target) {
    // Looks up views under the window's decor view, so the activity must already have its content
    // view set. Any missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Account_ViewBinding(final Account target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message raised when the id is missing or has the
    // wrong view type.
    target.Lableleft = Utils.findRequiredViewAsType(source, R.id.account_lableLeft, "field 'Lableleft'", LinearLayout.class);
    target.Lableright = Utils.findRequiredViewAsType(source, R.id.account_lableRight, "field 'Lableright'", LinearLayout.class);
    target.tv_line_left = Utils.findRequiredViewAsType(source, R.id.Lable_left_tv, "field 'tv_line_left'", TextView.class);
    target.tv_line_right = Utils.findRequiredViewAsType(source, R.id.Lable_right_tv, "field 'tv_line_right'", TextView.class);
    // Title_left is both a field and a click target. It is found once, cast to ImageView for
    // ic_back, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'Client'");
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    titleLeftView = view;
    // Every listener passes the clicked view on to Client, and Client's switch on its id decides
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.account_grid, "field 'mGridView'", GridView.class);
    target.account_money = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'account_money'", TextView.class);
    target.account_jifen = Utils.findRequiredViewAsType(source, R.id.account_jifen, "field 'account_jifen'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.integral_num, "field 'tv_integral'", TextView.class);
    target.mListViewIntegral = Utils.findRequiredViewAsType(source, R.id.integral_details, "field 'mListViewIntegral'", ListView.class);
    target.zhifubao_img = Utils.findRequiredViewAsType(source, R.id.account_zhifubao_img, "field 'zhifubao_img'", ImageView.class);
    target.wechat_img = Utils.findRequiredViewAsType(source, R.id.account_wechat_img, "field 'wechat_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_jifen_tab, "field 'account_jifen_tab' and method 'Client'");
    target.account_jifen_tab = Utils.castView(view, R.id.account_jifen_tab, "field 'account_jifen_tab'", TextView.class);
    jifenTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_balance_tab, "field 'account_balance_tab' and method 'Client'");
    target.account_balance_tab = Utils.castView(view, R.id.account_balance_tab, "field 'account_balance_tab'", TextView.class);
    balanceTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    // From here on the views are click-only. No Account field is set, and the local reference is
    // the only one kept.
    view = Utils.findRequiredView(source, R.id.account_zhifubao, "method 'Client'");
    zhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_wechat, "method 'Client'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_account_Pay, "method 'Client'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_details, "method 'Client'");
    detailsView = view;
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
    Account target = this.target;
    // Reading target into a local first lets the instance field be nulled before the fields are
    // cleared. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Lableleft = null;
    target.Lableright = null;
    target.tv_line_left = null;
    target.tv_line_right = null;
    target.ic_back = null;
    target.tv_title = null;
    target.mGridView = null;
    target.account_money = null;
    target.account_jifen = null;
    target.tv_integral = null;
    target.mListViewIntegral = null;
    target.zhifubao_img = null;
    target.wechat_img = null;
    target.account_jifen_tab = null;
    target.account_balance_tab = null;

    // Listeners are removed through the saved views after the fields are nulled, because the four
    // click-only views cannot be reached through Account.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    jifenTabView.setOnClickListener(null);
    jifenTabView = null;
    balanceTabView.setOnClickListener(null);
    balanceTabView = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    payView.setOnClickListener(null);
    payView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
