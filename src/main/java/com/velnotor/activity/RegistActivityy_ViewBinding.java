/*
 * Connects RegistActivityy's annotated fields to views found under a root view and routes clicks
 * on the back icon, code button and submit button to OnClickView. The one-argument constructor
 * uses the activity's decor view as root. Each clickable view is kept in its own field so unbind
 * can detach its listener. unbind nulls every bound field on the activity and may run once.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class RegistActivityy_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private RegistActivityy target;

  private View titleLeftView;

  private View verifiView;

  private View submitView;

  @UiThread
  public RegistActivityy_ViewBinding(RegistActivityy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivityy_ViewBinding(final RegistActivityy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and castView checks the view
    // type, so a mismatched layout fails when binding rather than later.
    target.Title_back = Utils.castView(view = Utils.findRequiredView(source, R.id.Title_left, "field 'Title_back' and method 'OnClickView'"), R.id.Title_left, "field 'Title_back'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener drops a click arriving while another debounced click is being
    // handled, so a fast double tap calls OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Views that only need a field, not a click, are found and type-checked in one step with
    // findRequiredViewAsType.
    target.Title_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'Title_title'", TextView.class);
    target.regist_rl_verifi = Utils.findRequiredViewAsType(source, R.id.regist_rl_verifi, "field 'regist_rl_verifi'", RelativeLayout.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.regist_phone_edit, "field 'edit_phone'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.regist_pwd_edit, "field 'edit_pwd'", EditText.class);
    target.edit_verifi = Utils.findRequiredViewAsType(source, R.id.regist_verifi_edit, "field 'edit_verifi'", EditText.class);
    target.Tv_verification = Utils.castView(view = Utils.findRequiredView(source, R.id.regist_tv_verifi, "field 'Tv_verification' and method 'OnClickView'"), R.id.regist_tv_verifi, "field 'Tv_verification'", TextView.class);
    verifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_submig = Utils.castView(view = Utils.findRequiredView(source, R.id.regist_submit, "field 'tv_submig' and method 'OnClickView'"), R.id.regist_submit, "field 'tv_submig'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivityy target = this.target;
    // A second call fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Title_back = null;
    target.Title_title = null;
    target.regist_rl_verifi = null;
    target.edit_phone = null;
    target.edit_pwd = null;
    target.edit_verifi = null;
    target.Tv_verification = null;
    target.tv_submig = null;

    // Listeners are removed so these views no longer reach the activity through the anonymous
    // listeners.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    verifiView.setOnClickListener(null);
    verifiView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
