/*
 * Connects the views of an Edit_MoneyModle screen to that activity's fields and sends clicks on
 * seven views to its Client method, following the ButterKnife Unbinder pattern. The constructor
 * finds each view under a source view and stores it on the target. It also keeps each clickable
 * view in its own field so that unbind can later detach the listeners. The binding holds on to the
 * target until unbind runs, and unbind may be called only once because a second call throws.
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
import com.velnotor.view.ListViewForScrollView;

public class Edit_MoneyModle_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, which marks the binding as cleared.
     */
    private Edit_MoneyModle target;

    /**
     * The seven view fields hold the views that received click listeners. They are kept only so
     * unbind can clear those listeners and drop the references.
     */
    private View view7f09001a;
    private View view7f090566;
    private View view7f09056e;
    private View view7f09055e;
    private View view7f09056c;
    private View view7f090563;
    private View view7f09056b;

    @UiThread
    public Edit_MoneyModle_ViewBinding(Edit_MoneyModle target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Edit_MoneyModle_ViewBinding(final Edit_MoneyModle target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the description string
        // appears only in that error message.
        view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'Client'");
        target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
        view7f09001a = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables
        // itself on the main thread, so a fast double tap runs Client once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click on this screen goes to the single Client method, which must tell the
                // source apart by the view passed in.
                target.Client(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
        target.mListViewForScrollView = Utils.findRequiredViewAsType(source, R.id.edit_money_listview, "field 'mListViewForScrollView'", ListViewForScrollView.class);
        target.tempName = Utils.findRequiredViewAsType(source, R.id.edit_modle_tempName, "field 'tempName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_money_wait, "field 'freeTimes' and method 'Client'");
        target.freeTimes = Utils.castView(view, R.id.edit_money_wait, "field 'freeTimes'", TextView.class);
        view7f090566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_waitMoney, "field 'calTimes' and method 'Client'");
        target.calTimes = Utils.castView(view, R.id.edit_waitMoney, "field 'calTimes'", TextView.class);
        view7f09056e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_PaywaitMoney, "field 'priceTimes' and method 'Client'");
        target.priceTimes = Utils.castView(view, R.id.edit_PaywaitMoney, "field 'priceTimes'", TextView.class);
        view7f09055e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        // The save, add and delete views are bound only for clicks, so the target gets no field
        // for them.
        view = Utils.findRequiredView(source, R.id.edit_template_save, "method 'Client'");
        view7f09056c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_money_add, "method 'Client'");
        view7f090563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_template_delete, "method 'Client'");
        view7f09056b = view;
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
        Edit_MoneyModle target = this.target;
        // Guards against a second unbind, since after the first one the target reference is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields lets the activity drop its view references after teardown.
        target.ic_back = null;
        target.tv_title = null;
        target.mListViewForScrollView = null;
        target.tempName = null;
        target.freeTimes = null;
        target.calTimes = null;
        target.priceTimes = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        view7f09001a.setOnClickListener(null);
        view7f09001a = null;
        view7f090566.setOnClickListener(null);
        view7f090566 = null;
        view7f09056e.setOnClickListener(null);
        view7f09056e = null;
        view7f09055e.setOnClickListener(null);
        view7f09055e = null;
        view7f09056c.setOnClickListener(null);
        view7f09056c = null;
        view7f090563.setOnClickListener(null);
        view7f090563 = null;
        view7f09056b.setOnClickListener(null);
        view7f09056b = null;
    }
}
