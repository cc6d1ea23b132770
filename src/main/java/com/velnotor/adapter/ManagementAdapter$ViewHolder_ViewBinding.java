/*
 * Wires the four TextView fields of a ManagementAdapter.ViewHolder to views in a company list row
 * by id through ButterKnife's Utils. unbind() sets those fields back to null and drops the
 * reference to the holder.
 */
package com.velnotor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnotor.R;

public class ManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManagementAdapter.ViewHolder target;

  @UiThread
  public ManagementAdapter$ViewHolder_ViewBinding(ManagementAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // TextView. The quoted text names the field in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.item_company_name, "field 'tv_name'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.item_addr, "field 'tv_addr'", TextView.class);
    target.tv_million = Utils.findRequiredViewAsType(source, R.id.item_million, "field 'tv_million'", TextView.class);
    target.tv_btnjoin = Utils.findRequiredViewAsType(source, R.id.item_btnjoin, "field 'tv_btnjoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed. target is set to null here, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_addr = null;
    target.tv_million = null;
    target.tv_btnjoin = null;
  }
}
