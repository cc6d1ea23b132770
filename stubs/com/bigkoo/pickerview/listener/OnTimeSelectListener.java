// Stand-in for Android-PickerView's time listener: gets the date confirmed in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the confirm button that was clicked. */
    void onTimeSelect(Date date, View v);
}
