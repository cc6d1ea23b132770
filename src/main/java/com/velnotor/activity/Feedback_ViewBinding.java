/*
 * Binds the Feedback activity's text box and picture grid to its fields and sends clicks on the
 * back, history and submit views to its Client method. The three clicked views are kept so unbind
 * can detach their listeners. unbind throws if called again after the first time.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class Feedback_ViewBinding implements Unbinder {
    private Feedback target;

    /**
     * Kept only so unbind can remove the click listeners of the three bound views.
     */
    private View view7f0905b2;
    private View view7f0905b3;
    private View view7f090b6b;

    @UiThread
    public Feedback_ViewBinding(Feedback target) {
        // Searches from the window's decor view, so the layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Feedback_ViewBinding(final Feedback target, View source) {
        this.target = target;

        View view;
        target.Ed_feedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'Ed_feedback'", EditText.class);
        target.recycle_view_feedback_photo = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycle_view_feedback_photo'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.feedback_back, "method 'Client'");
        view7f0905b2 = view;
        // Debouncing ignores a repeat click that arrives before the listener re-enables itself, so
        // a double tap in that window calls Client once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_title_right, "method 'Client'");
        view7f0905b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_feedback, "method 'Client'");
        view7f090b6b = view;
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
        Feedback target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Ed_feedback = null;
        target.recycle_view_feedback_photo = null;

        // Each listener is cleared before its field, so the views stop calling into the finished
        // activity.
        view7f0905b2.setOnClickListener(null);
        view7f0905b2 = null;
        view7f0905b3.setOnClickListener(null);
        view7f0905b3 = null;
        view7f090b6b.setOnClickListener(null);
        view7f090b6b = null;
    }
}
