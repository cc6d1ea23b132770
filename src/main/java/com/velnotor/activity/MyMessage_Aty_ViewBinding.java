/*
 * Wires the views of a MyMessage_Aty screen into its fields and undoes that wiring later. The
 * constructor looks up the back icon, title, list and refresh layout under a root view and stores
 * each one in the activity. Back-icon taps are routed to the activity's Client method. unbind
 * clears those fields and the listener, and it may run only once.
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

/**
 * @Function: 我的消息
 */
public class MyMessage_Aty_ViewBinding implements Unbinder {
  private MyMessage_Aty target;

  /**
   * Kept so unbind can detach the back icon's click listener.
   */
  private View view2131296282;

  @UiThread
  public MyMessage_Aty_ViewBinding(MyMessage_Aty target) {
    // The window's decor view is the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessage_Aty_ViewBinding(final MyMessage_Aty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'Client'");
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    view2131296282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.msg_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessage_Aty target = this.target;
    // The first unbind clears target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    view2131296282.setOnClickListener(null);
    view2131296282 = null;
  }
}
