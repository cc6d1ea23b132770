/*
 * Connects an UpdateIdcard screen to its layout. The constructor looks up each view by id and
 * stores eight of them in the activity's fields. It also attaches a debounced click listener to
 * seven views, and every one of those listeners forwards to target.Client. The same View
 * references are kept in private fields so that unbind can later detach the listeners and clear
 * the activity's fields. Build it once per bound layout on the UI thread, and call unbind exactly
 * once, because a second call throws.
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

public class UpdateIdcard_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is how unbind detects a repeated
     * call.
     */
    private UpdateIdcard target;
    /**
     * Held only so unbind can remove the listener attached to this view. The other View fields
     * play the same role for their ids.
     */
    private View titleLeftView;
    private View cbApplyView;
    private View cardUrl1View;
    private View cardUrl2View;
    private View licenseView;
    private View titleRightTvView;
    private View applyUpView;

    @UiThread
    public UpdateIdcard_ViewBinding(UpdateIdcard target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window and the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateIdcard_ViewBinding(final UpdateIdcard target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that names this description when the id
        // is absent. A layout missing any of these ids therefore fails here instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.Title_left, "field 'Title_back' and method 'Client'");
        target.Title_back = Utils.castView(view, R.id.Title_left, "field 'Title_back'", ImageView.class);
        titleLeftView = view;
        // All seven listeners call the same Client method, so Client has to tell the views apart
        // by id. The debouncing base class drops a click that arrives before clicks are re-enabled
        // on the main thread, so a double tap yields one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        target.Title_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'Title_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_apply, "field 'cb_apply' and method 'Client'");
        target.cb_apply = Utils.castView(view, R.id.cb_apply, "field 'cb_apply'", ImageView.class);
        cbApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_shop_apply_card1, "field 'cardUrl1' and method 'Client'");
        target.cardUrl1 = Utils.castView(view, R.id.activity_shop_apply_card1, "field 'cardUrl1'", ImageView.class);
        cardUrl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_shop_apply_card2, "field 'cardUrl2' and method 'Client'");
        target.cardUrl2 = Utils.castView(view, R.id.activity_shop_apply_card2, "field 'cardUrl2'", ImageView.class);
        cardUrl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_shop_apply_license, "field 'mLicense' and method 'Client'");
        target.mLicense = Utils.castView(view, R.id.activity_shop_apply_license, "field 'mLicense'", ImageView.class);
        licenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        target.driverName = Utils.findRequiredViewAsType(source, R.id.activity_shop_apply_name, "field 'driverName'", EditText.class);
        target.cardnumber = Utils.findRequiredViewAsType(source, R.id.activity_shop_apply_num, "field 'cardnumber'", EditText.class);
        // The right title text and the upload view get no activity field, only a click route.
        // Their View is kept here solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.Title_right_tv, "method 'Client'");
        titleRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Client(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_shop_apply_up, "method 'Client'");
        applyUpView = view;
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
        UpdateIdcard target = this.target;
        // Clearing this.target first makes this guard fire on any later call, so unbind runs only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Title_back = null;
        target.Title_title = null;
        target.cb_apply = null;
        target.cardUrl1 = null;
        target.cardUrl2 = null;
        target.mLicense = null;
        target.driverName = null;
        target.cardnumber = null;

        // Listeners are removed as well as the fields, because each anonymous listener holds a
        // reference to target.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        cbApplyView.setOnClickListener(null);
        cbApplyView = null;
        cardUrl1View.setOnClickListener(null);
        cardUrl1View = null;
        cardUrl2View.setOnClickListener(null);
        cardUrl2View = null;
        licenseView.setOnClickListener(null);
        licenseView = null;
        titleRightTvView.setOnClickListener(null);
        titleRightTvView = null;
        applyUpView.setOnClickListener(null);
        applyUpView = null;
    }
}
