package com.velnotor.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * 单项选择: a dialog with the title, a wheel of the options and 取消 / 确定. It opens on the option
 * that reads as `selected` (spaces aside), else on the first; 确定 hands the listener the position
 * picked.
 */
public class SingleOptionsPicker<T> extends Dialog {

    public interface OnPickerOptionsClickListener {
        /** option1 is the position picked; one list has no second or third. */
        void onOptionsSelect(int option1, int option2, int option3, View v);
    }

    public SingleOptionsPicker(Activity activity, String title, String selected, List<T> options,
                               final OnPickerOptionsClickListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final NumberPicker wheel = new NumberPicker(activity);
        String[] shown = new String[options.size()];
        int at = 0;
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(options.get(i));
            if (shown[i].replace(" ", "").equals(selected.replace(" ", ""))) {
                at = i;
            }
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(at);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView tv_title = new TextView(activity);
        tv_title.setText(title);
        content.addView(tv_title);
        content.addView(wheel);
        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancel);
        Button confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
            }
        });
        buttons.addView(confirm);
        content.addView(buttons);
        setContentView(content);
    }
}
