/*
 * Binds Setting_Aty's back icon, title and version views under a root view and sends clicks on the
 * back icon and seven settings rows to client. Rows without a field are looked up only to attach a
 * listener and keep the view for unbind. The one-argument constructor uses the decor view as root.
 * unbind clears the three view fields, detaches all eight listeners and throws if called twice.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class Setting_Aty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which lets a second unbind be rejected.
   */
  private Setting_Aty target;

  private View titleLeftView;

  private View exitView;

  private View cooperationView;

  private View descriptionView;

  private View modelView;

  private View updateView;

  private View jiucuoView;

  private View aboutusView;

  @UiThread
  public Setting_Aty_ViewBinding(Setting_Aty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Setting_Aty_ViewBinding(final Setting_Aty target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is found with findRequiredView, cast
    // to ImageView and then given a listener.
    target.ic_back = Utils.castView(view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'client'"), R.id.Title_left, "field 'ic_back'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.client(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // Each row id must exist in the layout or binding throws; the description string names client
    // only for that error message.
    view = Utils.findRequiredView(source, R.id.setting_exit, "method 'client'");
    exitView = view;
    // Every listener forwards to the same client method, which switches on the view id; debouncing
    // drops a second tap that lands while the first is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cooperation, "method 'client'");
    cooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_description, "method 'client'");
    descriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_model, "method 'client'");
    modelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_update, "method 'client'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_jiucuo, "method 'client'");
    jiucuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_aboutus, "method 'client'");
    aboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.client(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Setting_Aty target = this.target;
    // Rejects a repeated unbind rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.tv_version = null;

    // Listeners are cleared before the references are dropped so the rows no longer reach the
    // activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    cooperationView.setOnClickListener(null);
    cooperationView = null;
    descriptionView.setOnClickListener(null);
    descriptionView = null;
    modelView.setOnClickListener(null);
    modelView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    jiucuoView.setOnClickListener(null);
    jiucuoView = null;
    aboutusView.setOnClickListener(null);
    aboutusView = null;
  }
}
