// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) OnTimeSelectListener, written
// for this project: receives the time chosen in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** date: the chosen time; v: the view that confirmed it. */
    void onTimeSelect(Date date, View v);
}
