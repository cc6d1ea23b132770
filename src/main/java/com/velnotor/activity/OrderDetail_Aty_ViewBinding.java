/*
 * Connects an OrderDetail_Aty screen to its layout. It looks up twenty views under a root view and
 * stores them in the activity's fields. Taps on the back icon, the back-home text and the
 * history-line view all go to the activity's single Client method, which tells them apart by view
 * id. unbind nulls every field and removes the three listeners, and it may run only once.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

/**
 * @Function: 订单记录详情
 */
public class OrderDetail_Aty_ViewBinding implements Unbinder {
  private OrderDetail_Aty target;

  /**
   * Each of these three fields holds one clickable view, so unbind can clear its listener.
   */
  private View view2131296282;

  private View view2131298727;

  private View view2131298737;

  @UiThread
  public OrderDetail_Aty_ViewBinding(OrderDetail_Aty target) {
    // Uses the decor view so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetail_Aty_ViewBinding(final OrderDetail_Aty target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ic_back field and the click handler, hence the combined name in
    // the error text.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'Client'");
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    view2131296282 = view;
    // The debouncing listener collapses rapid repeated taps before calling Client.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    // Each required lookup throws if its id is missing or its view is not of the given class, so
    // the layout must contain every one of these views.
    target.ic_type = Utils.findRequiredViewAsType(source, R.id.order_detail_img, "field 'ic_type'", ImageView.class);
    target.order_Confirm_ll = Utils.findRequiredViewAsType(source, R.id.order_detail_llConf, "field 'order_Confirm_ll'", LinearLayout.class);
    target.order_Confirm_ll2 = Utils.findRequiredViewAsType(source, R.id.order_detail_llConf2, "field 'order_Confirm_ll2'", LinearLayout.class);
    target.order_Cancel_ll = Utils.findRequiredViewAsType(source, R.id.order_detail_llCan, "field 'order_Cancel_ll'", LinearLayout.class);
    target.order_Billid = Utils.findRequiredViewAsType(source, R.id.order_detail_billid, "field 'order_Billid'", TextView.class);
    target.Create_Time = Utils.findRequiredViewAsType(source, R.id.order_detail_createTime, "field 'Create_Time'", TextView.class);
    target.Cancel_Time = Utils.findRequiredViewAsType(source, R.id.order_detail_cancelTime, "field 'Cancel_Time'", TextView.class);
    target.Cancel_Msg = Utils.findRequiredViewAsType(source, R.id.order_detail_cancelMsg, "field 'Cancel_Msg'", TextView.class);
    target.Complete_Time = Utils.findRequiredViewAsType(source, R.id.order_detail_completeTime, "field 'Complete_Time'", TextView.class);
    target.Start_place = Utils.findRequiredViewAsType(source, R.id.order_detail_startPlace, "field 'Start_place'", TextView.class);
    target.End_place = Utils.findRequiredViewAsType(source, R.id.order_detail_endPlace, "field 'End_place'", TextView.class);
    target.order_Mileage = Utils.findRequiredViewAsType(source, R.id.order_detail_mileage, "field 'order_Mileage'", TextView.class);
    target.drivingMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_drivingMoney, "field 'drivingMoney'", TextView.class);
    target.User_VIP = Utils.findRequiredViewAsType(source, R.id.order_detail_vip, "field 'User_VIP'", TextView.class);
    target.CommissionPt = Utils.findRequiredViewAsType(source, R.id.order_detail_commissionp, "field 'CommissionPt'", TextView.class);
    target.WaitTime = Utils.findRequiredViewAsType(source, R.id.order_detail_waitTime, "field 'WaitTime'", TextView.class);
    target.WaitMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_waitMoney, "field 'WaitMoney'", TextView.class);
    // The back-home text is both a field and clickable, so it is found once, cast to TextView and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.order_detail_back, "field 'tv_BackHome' and method 'Client'");
    target.tv_BackHome = Utils.castView(view, R.id.order_detail_back, "field 'tv_BackHome'", TextView.class);
    view2131298727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    // The history-line view gets no field on the activity. It only needs a click listener, and its
    // reference lives only in view2131298737.
    view = Utils.findRequiredView(source, R.id.order_detail_historyline, "method 'Client'");
    view2131298737 = view;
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
    OrderDetail_Aty target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from using views after unbinding.
    target.ic_back = null;
    target.tv_title = null;
    target.ic_type = null;
    target.order_Confirm_ll = null;
    target.order_Confirm_ll2 = null;
    target.order_Cancel_ll = null;
    target.order_Billid = null;
    target.Create_Time = null;
    target.Cancel_Time = null;
    target.Cancel_Msg = null;
    target.Complete_Time = null;
    target.Start_place = null;
    target.End_place = null;
    target.order_Mileage = null;
    target.drivingMoney = null;
    target.User_VIP = null;
    target.CommissionPt = null;
    target.WaitTime = null;
    target.WaitMoney = null;
    target.tv_BackHome = null;

    // Listeners come off after the fields are cleared, which drops the listeners' references to
    // the activity through target.
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131298727.setOnClickListener(null);
    view2131298727 = null;
    view2131298737.setOnClickListener(null);
    view2131298737 = null;
  }
}
