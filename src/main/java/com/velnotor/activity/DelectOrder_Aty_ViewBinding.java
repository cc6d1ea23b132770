/*
 * Connects a DelectOrder_Aty screen to its layout with ButterKnife. The constructor stores twenty
 * views in the screen's fields. It also attaches debouncing click listeners to nine views: the
 * back icon, the submit text and the seven reason rows. Each listener calls the screen's onClick
 * with the clicked view. The nine views are kept so that unbind can remove their listeners and
 * null every bound field, and unbind may run only once.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotor.R;

public class DelectOrder_Aty_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind treats null as a sign that it was already
     * called.
     */
    private DelectOrder_Aty target;

    /**
     * The nine clicked views, kept only so unbind can detach their listeners.
     */
    private View view7f09001a;
    private View view7f090c2c;
    private View view7f090770;
    private View view7f090774;
    private View view7f090773;
    private View view7f09076f;
    private View view7f09076e;
    private View view7f090772;
    private View view7f090771;

    @UiThread
    public DelectOrder_Aty_ViewBinding(DelectOrder_Aty target) {
        // Searches from the decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DelectOrder_Aty_ViewBinding(final DelectOrder_Aty target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent under source or the view found is not
        // the requested class, so the layout must contain every id bound here.
        target.checkboxOne = Utils.findRequiredViewAsType(source, R.id.checkbox_one, "field 'checkboxOne'", ImageView.class);
        target.checkboxTwo = Utils.findRequiredViewAsType(source, R.id.checkbox_two, "field 'checkboxTwo'", ImageView.class);
        target.checkboxThree = Utils.findRequiredViewAsType(source, R.id.checkbox_three, "field 'checkboxThree'", ImageView.class);
        target.checkboxFour = Utils.findRequiredViewAsType(source, R.id.checkbox_four, "field 'checkboxFour'", ImageView.class);
        target.checkboxFive = Utils.findRequiredViewAsType(source, R.id.checkbox_five, "field 'checkboxFive'", ImageView.class);
        target.checkboxSix = Utils.findRequiredViewAsType(source, R.id.checkbox_six, "field 'checkboxSix'", ImageView.class);
        target.checkboxSeven = Utils.findRequiredViewAsType(source, R.id.checkbox_seven, "field 'checkboxSeven'", ImageView.class);
        target.ed_message_sub = Utils.findRequiredViewAsType(source, R.id.ed_message_sub, "field 'ed_message_sub'", EditText.class);
        target.tv_textnum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textnum'", TextView.class);
        target.tvCheckboxOne = Utils.findRequiredViewAsType(source, R.id.tv_checkbox_one, "field 'tvCheckboxOne'", TextView.class);
        target.tvCheckboxTwo = Utils.findRequiredViewAsType(source, R.id.tv_checkbox_two, "field 'tvCheckboxTwo'", TextView.class);
        target.tvCheckboxThree = Utils.findRequiredViewAsType(source, R.id.tv_checkbox_three, "field 'tvCheckboxThree'", TextView.class);
        target.tvCheckboxFour = Utils.findRequiredViewAsType(source, R.id.tv_checkbox_four, "field 'tvCheckboxFour'", TextView.class);
        target.tvCheckboxFive = Utils.findRequiredViewAsType(source, R.id.tv_checkbox_five, "field 'tvCheckboxFive'", TextView.class);
        target.tvCheckboxSix = Utils.findRequiredViewAsType(source, R.id.tv_checkbox_six, "field 'tvCheckboxSix'", TextView.class);
        target.tvCheckboxSeven = Utils.findRequiredViewAsType(source, R.id.tv_checkbox_seven, "field 'tvCheckboxSeven'", TextView.class);
        // The back icon and the submit text are both fields and click targets. Each is found once,
        // kept for its listener, and then cast for the typed field.
        view = Utils.findRequiredView(source, R.id.Title_left, "field 'ic_back' and method 'onClick'");
        target.ic_back = Utils.castView(view, R.id.Title_left, "field 'ic_back'", ImageView.class);
        view7f09001a = view;
        // Every listener routes to the same onClick, which switches on the view id to choose
        // between leaving, submitting and selecting a reason.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.Title_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_delect, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit_delect, "field 'tv_submit'", TextView.class);
        view7f090c2c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_back is bound only as a field; the click listener that hides the keyboard is attached
        // by the activity in initsoft.
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_delect_msg, "field 'rl_back'", RelativeLayout.class);
        // The seven reason rows are bound for their clicks only, and the activity never holds them
        // as fields.
        view = Utils.findRequiredView(source, R.id.layout_delete_one, "method 'onClick'");
        view7f090770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_delete_two, "method 'onClick'");
        view7f090774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_delete_three, "method 'onClick'");
        view7f090773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_delete_four, "method 'onClick'");
        view7f09076f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_delete_five, "method 'onClick'");
        view7f09076e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_delete_six, "method 'onClick'");
        view7f090772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_delete_seven, "method 'onClick'");
        view7f090771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DelectOrder_Aty target = this.target;
        // Throws, rather than returning quietly, when unbind is called a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views, so even if a later step fails, the bindings
        // already count as released.
        this.target = null;

        // Nulling all twenty fields drops the activity's view references; any activity code that
        // reads them after unbind gets null.
        target.checkboxOne = null;
        target.checkboxTwo = null;
        target.checkboxThree = null;
        target.checkboxFour = null;
        target.checkboxFive = null;
        target.checkboxSix = null;
        target.checkboxSeven = null;
        target.ed_message_sub = null;
        target.tv_textnum = null;
        target.tvCheckboxOne = null;
        target.tvCheckboxTwo = null;
        target.tvCheckboxThree = null;
        target.tvCheckboxFour = null;
        target.tvCheckboxFive = null;
        target.tvCheckboxSix = null;
        target.tvCheckboxSeven = null;
        target.ic_back = null;
        target.tv_title = null;
        target.tv_submit = null;
        target.rl_back = null;

        // Removing each listener drops the anonymous class that holds the target, so the views no
        // longer keep the activity reachable.
        view7f09001a.setOnClickListener(null);
        view7f09001a = null;
        view7f090c2c.setOnClickListener(null);
        view7f090c2c = null;
        view7f090770.setOnClickListener(null);
        view7f090770 = null;
        view7f090774.setOnClickListener(null);
        view7f090774 = null;
        view7f090773.setOnClickListener(null);
        view7f090773 = null;
        view7f09076f.setOnClickListener(null);
        view7f09076f = null;
        view7f09076e.setOnClickListener(null);
        view7f09076e = null;
        view7f090772.setOnClickListener(null);
        view7f090772 = null;
        view7f090771.setOnClickListener(null);
        view7f090771 = null;
    }
}
