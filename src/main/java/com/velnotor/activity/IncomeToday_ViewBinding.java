package com.velnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

/**
 * Binds IncomeToday's seven view fields and sends both title icons to Client.
 */
public class IncomeToday_ViewBinding implements Unbinder {
  private IncomeToday target;

  private View titleLeftView;

  private View titleRightView;

  @UiThread
  public IncomeToday_ViewBinding(IncomeToday target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeToday_ViewBinding(final IncomeToday target, View source) {
    this.target = target;

    View view;
    // A missing view throws an exception that names the field and the method.
    view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'Client'");
    target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
    titleLeftView = view;
    // Debounced, so clicks in the same frame call Client only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Title_right, "field 'ic_screen' and method 'Client'");
    target.ic_screen = Utils.castView(view, R.id.Title_right, "field 'ic_screen'", ImageView.class);
    // Kept only so unbind can detach this listener. The local view variable is reused next.
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Client(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.income_today_list, "field 'mListView'", ListView.class);
    target.tv_bills = Utils.findRequiredViewAsType(source, R.id.today_bills, "field 'tv_bills'", TextView.class);
    target.tv_mouthMoney = Utils.findRequiredViewAsType(source, R.id.mouth_money, "field 'tv_mouthMoney'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.today_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeToday target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tv_title = null;
    target.ic_screen = null;
    target.mListView = null;
    target.tv_bills = null;
    target.tv_mouthMoney = null;
    target.tv_money = null;

    // Both listeners capture the activity, so both are detached before the references are dropped.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
