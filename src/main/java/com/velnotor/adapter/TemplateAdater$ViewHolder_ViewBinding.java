/*
 * Butterknife view binding for TemplateAdater.ViewHolder. The constructor looks up the three row
 * TextViews by id and assigns them to the holder's fields, failing with a named error if any is
 * missing or is not a TextView; unbind clears them again. ButterKnife.bind in the holder finds
 * this class by its name.
 */
package com.velnotor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnotor.R;

public class TemplateAdater$ViewHolder_ViewBinding implements Unbinder {

    private TemplateAdater.ViewHolder target;

    @UiThread
    public TemplateAdater$ViewHolder_ViewBinding(TemplateAdater.ViewHolder target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.item_template_time, "field 'tv_time'",
                TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.item_template_price, "field 'tv_price'",
                TextView.class);
        target.tv_destance = Utils.findRequiredViewAsType(source, R.id.item_template_destance, "field 'tv_destance'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplateAdater.ViewHolder target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.tv_price = null;
        target.tv_destance = null;
    }
}
