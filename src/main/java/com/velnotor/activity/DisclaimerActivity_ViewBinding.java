/*
 * Butter Knife binder for DisclaimerActivity. The constructor stores the title text, back image
 * and WebView in the activity's fields, and it routes clicks on the back image and the submit
 * button to Client through debounced listeners. unbind clears the fields and both listeners, and
 * it can run only once.
 */
package com.velnotor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class DisclaimerActivity_ViewBinding implements Unbinder {
  private DisclaimerActivity target;

  private View view2131296282;

  private View view2131297396;

  @UiThread
  public DisclaimerActivity_ViewBinding(DisclaimerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisclaimerActivity_ViewBinding(final DisclaimerActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a bound field and a click target, so it is looked up once and then
    // cast to ImageView.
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
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The submit button is not kept in a field; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'Client'");
    view2131297396 = view;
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
    DisclaimerActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.webview = null;

    // Both click listeners are removed so the views stop referring to the activity.
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
  }
}
