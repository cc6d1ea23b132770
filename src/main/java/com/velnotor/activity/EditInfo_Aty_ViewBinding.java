/*
 * Binds EditInfo_Aty's title view and sends taps on the title-bar back button to its click method.
 * unbind clears the field and the listener again.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class EditInfo_Aty_ViewBinding implements Unbinder {
  private EditInfo_Aty target;

  private View backView;

  @UiThread
  public EditInfo_Aty_ViewBinding(EditInfo_Aty target) {
    // Searches from the window's decor view, so the ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfo_Aty_ViewBinding(final EditInfo_Aty target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    // The back button has no field and is looked up only to attach the debouncing click handler.
    view = Utils.findRequiredView(source, R.id.Title_left, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfo_Aty target = this.target;
    // Calling unbind twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Removing the listener stops taps from reaching the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
