// Stand-in for Android-PickerView's TimePickerView: a dialog with a title, one NumberPicker for
// each field its type shows (年, 月, 日, 时, 分, 秒, each with that word as its content description),
// and 取消 / 确定. 确定 hands OnTimeSelectListener the date set, kept within the range; fields not
// shown keep the date the picker opened on.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Unlike the library's TimePickerView, which by default draws into the activity's decor view and
 * is a dialog only when set so, this stub is always a Dialog.
 */
public class TimePickerView extends Dialog {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] NAMES = {"年", "月", "日", "时", "分", "秒"};

    public TimePickerView(final PickerOptions options) {
        super(options.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Calendar start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, Calendar.JANUARY, 1);
        final Calendar end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        final Calendar date = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(options.context);
        title.setText(options.textContentTitle);
        content.addView(title);
        LinearLayout wheels = new LinearLayout(options.context);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) continue;
            pickers[i] = new NumberPicker(options.context);
            pickers[i].setContentDescription(NAMES[i]);
            pickers[i].setMinValue(i == 0 ? start.get(Calendar.YEAR) : date.getMinimum(FIELDS[i]) + offset(i));
            pickers[i].setMaxValue(i == 0 ? end.get(Calendar.YEAR) : date.getMaximum(FIELDS[i]) + offset(i));
            pickers[i].setValue(date.get(FIELDS[i]) + offset(i));
            wheels.addView(pickers[i]);
        }
        content.addView(wheels);
        LinearLayout buttons = new LinearLayout(options.context);
        Button cancel = new Button(options.context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancel);
        Button confirm = new Button(options.context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] values = new int[FIELDS.length];
                for (int i = 0; i < FIELDS.length; i++) {
                    values[i] = pickers[i] != null ? pickers[i].getValue() - offset(i) : date.get(FIELDS[i]);
                }
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(values[0], values[1], 1, values[3], values[4], values[5]);
                picked.set(Calendar.DAY_OF_MONTH, Math.min(values[2], picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                if (picked.before(start)) picked = start;
                if (picked.after(end)) picked = end;
                dismiss();
                // This stub hands the listener the confirm button as v, where the library passes
                // the view given to show(View), or null when none was given.
                options.timeSelectListener.onTimeSelect(picked.getTime(), v);
            }
        });
        buttons.addView(confirm);
        content.addView(buttons);
        setContentView(content);
    }

    /** The picker shows months from 1, Calendar counts them from 0. */
    private static int offset(int field) {
        return FIELDS[field] == Calendar.MONTH ? 1 : 0;
    }
}
