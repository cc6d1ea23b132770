/*
 * Binds the ListView field and wires AddMoney_left and AddMoney_right, which have no fields on
 * Add_Money_Modle, to its Client method. unbind undoes this, and it can run only once.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

// 我的账户 ---加价模板

public class Add_Money_Modle_ViewBinding implements Unbinder {
  private Add_Money_Modle target;

  /**
   * The only references to the two click-only views, kept so that unbind can remove their
   * listeners.
   */
  private View leftView;

  private View rightView;

  @UiThread
  public Add_Money_Modle_ViewBinding(Add_Money_Modle target) {
    // Decor-view root: valid only after the content view is set; otherwise findRequiredView
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add_Money_Modle_ViewBinding(final Add_Money_Modle target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.AddMoney_list, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.AddMoney_left, "method 'Client'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    // Both buttons share Client, which picks the action by view id.
    view = Utils.findRequiredView(source, R.id.AddMoney_right, "method 'Client'");
    rightView = view;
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
    Add_Money_Modle target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
