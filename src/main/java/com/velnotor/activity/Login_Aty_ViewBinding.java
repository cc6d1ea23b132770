/*
 * Binds Login_Aty's phone and password inputs and submit text to its fields. It also wires the
 * submit, register and forgot-password views to the one Client method, which tells them apart by
 * view id. Only the submit view is also stored in a field, because the activity changes its state
 * during login. Every clickable view is kept here so unbind can detach its listener.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class Login_Aty_ViewBinding implements Unbinder {
  private Login_Aty target;

  /**
   * The three view fields exist only so unbind can remove their listeners.
   */
  private View loginSubmitView;

  private View registSubmitView;

  private View forgetPwdView;

  @UiThread
  public Login_Aty_ViewBinding(Login_Aty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_Aty_ViewBinding(final Login_Aty target, View source) {
    this.target = target;

    View view;
    target.Ed_phone = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'Ed_phone'", EditText.class);
    target.Ed_pwd = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'Ed_pwd'", EditText.class);
    // The same view is both cast into Tv_submit and given the click listener. The description text
    // names both uses in Butter Knife's error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'Tv_submit' and method 'Client'");
    target.Tv_submit = Utils.castView(view, R.id.login_submit, "field 'Tv_submit'", TextView.class);
    loginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    // Register and forgot-password have no field in Login_Aty, so they are looked up only to
    // attach Client.
    view = Utils.findRequiredView(source, R.id.regist_submit, "method 'Client'");
    registSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_pwd, "method 'Client'");
    forgetPwdView = view;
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
    Login_Aty target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Ed_phone = null;
    target.Ed_pwd = null;
    target.Tv_submit = null;

    loginSubmitView.setOnClickListener(null);
    loginSubmitView = null;
    registSubmitView.setOnClickListener(null);
    registSubmitView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
