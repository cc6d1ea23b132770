/*
 * Connects a CurrentOrder screen to its layout with ButterKnife. The constructor looks up five
 * text views and stores them in the screen's fields. It attaches debouncing click listeners to
 * five views, and each listener calls the screen's Client method with the clicked view. It keeps
 * those clicked views so that unbind can detach their listeners and null the fields, and unbind
 * may run only once.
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

public class CurrentOrder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already released.
     */
    private CurrentOrder target;

    /**
     * The clicked views, kept only so unbind can remove their listeners.
     */
    private View view7f0904f9;
    private View view7f0904f4;
    private View view7f0904f2;
    private View view7f090bf7;
    private View view7f090729;

    @UiThread
    public CurrentOrder_ViewBinding(CurrentOrder target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurrentOrder_ViewBinding(final CurrentOrder target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or the view found is not
        // of the given class, so the layout must contain every id bound here.
        target.current_phone = Utils.findRequiredViewAsType(source, R.id.current_order_phone, "field 'current_phone'", TextView.class);
        target.current_location = Utils.findRequiredViewAsType(source, R.id.current_location, "field 'current_location'", TextView.class);
        target.current_distance = Utils.findRequiredViewAsType(source, R.id.current_order_distance, "field 'current_distance'", TextView.class);
        // The start view is both a field and a click target, so it is looked up once, kept for its
        // listener, then cast for the typed field.
        view = Utils.findRequiredView(source, R.id.current_order_start, "field 'startDriving' and method 'Client'");
        target.startDriving = Utils.castView(view, R.id.current_order_start, "field 'startDriving'", TextView.class);
        view7f0904f9 = view;
        // All five listeners forward to the same Client method, so Client has to tell the clicked
        // views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        target.curren_price = Utils.findRequiredViewAsType(source, R.id.current_order_price, "field 'curren_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.current_order_cancel, "method 'Client'");
        view7f0904f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.current_customer_phone, "method 'Client'");
        view7f0904f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_daohang, "method 'Client'");
        view7f090bf7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_daohang, "method 'Client'");
        view7f090729 = view;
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
        CurrentOrder target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.current_phone = null;
        target.current_location = null;
        target.current_distance = null;
        target.startDriving = null;
        target.curren_price = null;

        // Removing each listener drops the anonymous class that holds the target, so the views no
        // longer keep the activity reachable.
        view7f0904f9.setOnClickListener(null);
        view7f0904f9 = null;
        view7f0904f4.setOnClickListener(null);
        view7f0904f4 = null;
        view7f0904f2.setOnClickListener(null);
        view7f0904f2 = null;
        view7f090bf7.setOnClickListener(null);
        view7f090bf7 = null;
        view7f090729.setOnClickListener(null);
        view7f090729 = null;
    }
}
