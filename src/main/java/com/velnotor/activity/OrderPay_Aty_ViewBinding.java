/*
 * Binds OrderPay_Aty's view fields to views found by id under a root view, and routes clicks on
 * the title-left arrow to the activity's Client method. unbind reverses this by nulling those
 * fields and detaching the listener. Each lookup is required, so the activity's content must
 * already be set when the constructor runs.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderPay_Aty_ViewBinding implements Unbinder {
  private OrderPay_Aty target;

  private View titleLeftView;

  @UiThread
  public OrderPay_Aty_ViewBinding(OrderPay_Aty target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPay_Aty_ViewBinding(final OrderPay_Aty target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, then cast to the field's type and kept, so unbind can clear its
    // listener later.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'iv_Back' and method 'Client'");
    target.iv_Back = Utils.castView(view, R.id.Title_left, "field 'iv_Back'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a quick
    // double tap reaches Client once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_Title'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_OrderPay, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_OrderPay, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPay_Aty target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.tv_Title = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
