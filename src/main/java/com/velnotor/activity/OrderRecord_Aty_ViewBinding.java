/*
 * Binds OrderRecord_Aty's title, list, refresh layout, tab strip and two tab labels from a root
 * view. Clicks on the back arrow and on both tabs are sent to the one Client method, which tells
 * them apart by view id. The three clickable views are kept so that unbind, after nulling the
 * target's fields, can detach their listeners.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderRecord_Aty_ViewBinding implements Unbinder {
  private OrderRecord_Aty target;

  private View titleLeftView;

  private View orderFinishView;

  private View orderNoFinishView;

  @UiThread
  public OrderRecord_Aty_ViewBinding(OrderRecord_Aty target) {
    // The decor view serves as the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRecord_Aty_ViewBinding(final OrderRecord_Aty target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to its field type and kept for unbind.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'iv_Back' and method 'Client'");
    target.iv_Back = Utils.castView(view, R.id.Title_left, "field 'iv_Back'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener drops clicks that follow a previous one too closely, so a rapid
    // double tap on a tab reloads once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_Title'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.order_lable = Utils.findRequiredViewAsType(source, R.id.order_lable, "field 'order_lable'", LinearLayout.class);
    // Tab label lookups fail if the id is missing from the layout, which stops construction.
    view = Utils.findRequiredView(source, R.id.order_finish, "field 'tv_finish' and method 'Client'");
    target.tv_finish = Utils.castView(view, R.id.order_finish, "field 'tv_finish'", TextView.class);
    orderFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_no_finish, "field 'tv_no_finish' and method 'Client'");
    target.tv_no_finish = Utils.castView(view, R.id.order_no_finish, "field 'tv_no_finish'", TextView.class);
    orderNoFinishView = view;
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
    OrderRecord_Aty target = this.target;
    // Calling unbind twice throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.tv_Title = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.order_lable = null;
    target.tv_finish = null;
    target.tv_no_finish = null;

    // Listeners are detached only after the target's fields are nulled, so a click can no longer
    // reach Client once unbind has run.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    orderFinishView.setOnClickListener(null);
    orderFinishView = null;
    orderNoFinishView.setOnClickListener(null);
    orderNoFinishView = null;
  }
}
