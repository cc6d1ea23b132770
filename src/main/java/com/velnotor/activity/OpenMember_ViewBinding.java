/*
 * Binds the back icon and title of an OpenMember screen into its fields and sends back-icon taps
 * to its Client method. unbind clears both fields and the listener, and may be called only once.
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

/**
 * @Function: 开通会员
 */
public class OpenMember_ViewBinding implements Unbinder {
  private OpenMember target;

  /**
   * Held so unbind can remove the back icon's click listener.
   */
  private View view2131296282;

  @UiThread
  public OpenMember_ViewBinding(OpenMember target) {
    // Searches the full window layout through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenMember_ViewBinding(final OpenMember target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks Title_left, and castView then requires it to be an ImageView.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenMember target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;

    view2131296282.setOnClickListener(null);
    view2131296282 = null;
  }
}
