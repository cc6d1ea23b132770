/*
 * Binds WaitActivity's views. The constructor finds seven ids in the source view, assigns them to
 * the activity's fields, and routes clicks on Title_left and tv_btn through debounced listeners to
 * OnClickView. Those two Views are kept so that unbind can detach their listeners after clearing
 * every activity field. unbind works once and throws on a second call.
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

public class WaitActivity_ViewBinding implements Unbinder {
    private WaitActivity target;
    private View titleLeftView;
    private View tvBtnView;

    @UiThread
    public WaitActivity_ViewBinding(WaitActivity target) {
        // Searches the whole window through its decor view, so the content layout must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitActivity_ViewBinding(final WaitActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or in castView a view of the wrong class, throws an IllegalStateException
        // carrying this description, so layout mismatches surface at bind time.
        view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'OnClickView'");
        target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
        target.tv_milines = Utils.findRequiredViewAsType(source, R.id.tv_milines, "field 'tv_milines'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'OnClickView'");
        target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
        tvBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        target.tv_wait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tv_wait'", TextView.class);
        target.icon_wait = Utils.findRequiredViewAsType(source, R.id.icon_wait, "field 'icon_wait'", ImageView.class);
        target.tv_miao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tv_miao'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitActivity target = this.target;
        // target is cleared before the fields are nulled, which makes this check reject every
        // later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ic_back = null;
        target.tv_title = null;
        target.tv_milines = null;
        target.tv_btn = null;
        target.tv_wait = null;
        target.icon_wait = null;
        target.tv_miao = null;

        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
    }
}
