// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) TimePickerBuilder, written
// for this project: only the members the project calls. Collects the options of a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Six flags: year, month, day, hours, minutes, seconds. Every caller asks for the date only, the one picker here. */
    public TimePickerBuilder setType(boolean[] type) {
        // The flags are ignored here, unlike the library, which uses them; year, month and day
        // always show.
        return this;
    }

    /** The wheels here always show three rows (the selected one and its neighbours). */
    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener);
    }
}
