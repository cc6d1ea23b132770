/*
 * Binds an ApplayTooling screen's view fields to views found in a layout, and routes taps on five
 * views to the screen's single OnClickView handler. The constructor looks up each view, assigns
 * typed fields on the target and attaches debouncing click listeners, keeping references to the
 * clickable views. unbind must come after construction and only once: it clears the target's
 * fields and detaches every listener it attached.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class ApplayTooling_ViewBinding implements Unbinder {
  private ApplayTooling target;

  /**
   * Clickable views are held here so unbind can remove their listeners; three of them are never
   * stored on the target, so these fields are the only references.
   */
  private View view2131296545;

  private View view2131296755;

  private View view2131296654;

  private View view2131296630;

  private View view2131296631;

  @UiThread
  public ApplayTooling_ViewBinding(ApplayTooling target) {
    // Searches the window's decor view, so the screen's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplayTooling_ViewBinding(final ApplayTooling target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the view is missing, naming both
    // the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'OnClickView'");
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    view2131296545 = view;
    // The debouncing listener ignores rapid repeat taps, and every clickable view shares
    // OnClickView, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radio_L = Utils.findRequiredViewAsType(source, R.id.radio_L, "field 'radio_L'", RadioButton.class);
    target.radio_XL = Utils.findRequiredViewAsType(source, R.id.radio_XL, "field 'radio_XL'", RadioButton.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.detail_addr, "field 'tv_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Address, "field 'tv_addr' and method 'OnClickView'");
    target.tv_addr = Utils.castView(view, R.id.tv_Address, "field 'tv_addr'", TextView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // This view and the two pay views only trigger the handler and get no field on the target.
    view = Utils.findRequiredView(source, R.id.tooling_look, "method 'OnClickView'");
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_zhifubao, "method 'OnClickView'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_weixin, "method 'OnClickView'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplayTooling target = this.target;
    // A second unbind throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.radioGroup = null;
    target.radio_L = null;
    target.radio_XL = null;
    target.txt_desc = null;
    target.tv_detail = null;
    target.tv_addr = null;

    // Removing listeners drops the anonymous callbacks that still reference the screen.
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
