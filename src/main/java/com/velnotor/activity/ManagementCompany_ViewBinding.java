/*
 * Binds a ManagementCompany screen's back icon, title, empty-state layout, list and
 * SmartRefreshLayout to its fields, and sends clicks on the back icon to its OnClickView method.
 * Only Title_left gets a listener, so view7f09001a is the only view unbind has to detach. unbind
 * throws if it is called a second time.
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

public class ManagementCompany_ViewBinding implements Unbinder {
  private ManagementCompany target;

  private View view7f09001a;

  @UiThread
  public ManagementCompany_ViewBinding(ManagementCompany target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementCompany_ViewBinding(final ManagementCompany target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'OnClickView'");
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    view7f09001a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    // Each of these views is required: a missing ID, or a view that is not the field's type,
    // throws at bind time.
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'layout_empty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.accountdetail_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.accountdetail_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementCompany target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields marks the binding as used, so a repeat call fails at
    // the check above.
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.layout_empty = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener breaks the back icon's hold on the screen, which the listener captures
    // as target.
    view7f09001a.setOnClickListener(null);
    view7f09001a = null;
  }
}
