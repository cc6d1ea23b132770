/*
 * Binds Message_Detail's back icon, title and message text view to its fields, and forwards clicks
 * on the back icon to its Client method through a debouncing listener. unbind nulls the three
 * fields and removes the listener. It throws IllegalStateException if the binding was already
 * cleared.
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

public class Message_Detail_ViewBinding implements Unbinder {
  private Message_Detail target;

  private View view7f09001a;

  @UiThread
  public Message_Detail_ViewBinding(Message_Detail target) {
    // Searches the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Message_Detail_ViewBinding(final Message_Detail target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and it appears in the exception if
    // Title_left is missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'Client'");
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    view7f09001a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.message_detail_text, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Message_Detail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.tv_content = null;

    // Removing the listener drops the anonymous class's captured reference to the screen.
    view7f09001a.setOnClickListener(null);
    view7f09001a = null;
  }
}
