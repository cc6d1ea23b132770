/*
 * Connects UpdateDriverCard's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each view by id under a root view, casts it to the field's type and
 * assigns it. It gives the four clickable views a debouncing listener that forwards to Client.
 * Those four views are kept so that unbind can detach their listeners and null every field, after
 * which the binding cannot be used again.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class UpdateDriverCard_ViewBinding implements Unbinder {
  private UpdateDriverCard target;

  private View icBackView;
  private View zmView;
  private View fmView;
  private View submitView;

  @UiThread
  public UpdateDriverCard_ViewBinding(UpdateDriverCard target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDriverCard_ViewBinding(final UpdateDriverCard target, View source) {
    this.target = target;

    target.Title_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'Title_title'", TextView.class);
    View view;
    // The back view is looked up once and serves both the Ic_back field and the click route. It is
    // kept in icBackView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'Ic_back' and method 'Client'");
    target.Ic_back = Utils.castView(view, R.id.Title_left, "field 'Ic_back'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_driver_ZM, "field 'update_zm' and method 'Client'");
    target.update_zm = Utils.castView(view, R.id.update_driver_ZM, "field 'update_zm'", ImageView.class);
    zmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_driver_FM, "field 'update_fm' and method 'Client'");
    target.update_fm = Utils.castView(view, R.id.update_driver_FM, "field 'update_fm'", ImageView.class);
    fmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.edit_Name = Utils.findRequiredViewAsType(source, R.id.update_driver_name, "field 'edit_Name'", EditText.class);
    target.edit_card = Utils.findRequiredViewAsType(source, R.id.update_driver_card, "field 'edit_card'", EditText.class);
    // The submit button has no field, only the click route into Client.
    view = Utils.findRequiredView(source, R.id.update_driver_submit, "method 'Client'");
    submitView = view;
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
    UpdateDriverCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Title_title = null;
    target.Ic_back = null;
    target.update_zm = null;
    target.update_fm = null;
    target.edit_Name = null;
    target.edit_card = null;

    // Each listener captured target, so detaching them stops the views from holding the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    zmView.setOnClickListener(null);
    zmView = null;
    fmView.setOnClickListener(null);
    fmView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
