// Stand-in for Android-PickerView's PickerOptions: what a TimePickerBuilder gathers for the picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public String textContentTitle = "";
    /** Which of year, month, day, hour, minute, second the picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    /** The date it opens on; now when not set. */
    public Calendar date;
    /** The range a picked date is kept in; 1900 to 2100 when not set. */
    public Calendar startDate;
    public Calendar endDate;
}
