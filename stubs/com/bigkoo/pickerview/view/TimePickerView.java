// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView) TimePickerView, written for
// this project: only the members the project calls. A bottom dialog, built in code, with a year,
// a month and a day NumberPicker set to today, and 取消 / 确定; 确定 hands the chosen date
// (at 00:00:00) to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final String[] UNITS = {"年", "月", "日"};

    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[3];

    /**
     * The library builds this view through TimePickerBuilder, whose options reach a
     * TimePickerView(PickerOptions) constructor; this stub takes the context and the listener
     * directly instead.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener) {
        // A Dialog window holds the picker here, while the library by default attaches its picker
        // to the activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = button(context, "取消", padding);
        TextView confirm = button(context, "确定", padding);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = new NumberPicker(context);
            String unit = UNITS[i];
            picker.setFormatter(value -> value + unit);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        Calendar now = Calendar.getInstance();
        pickers[0].setMinValue(1900);
        pickers[0].setMaxValue(2100);
        pickers[1].setMinValue(1);
        pickers[1].setMaxValue(12);
        pickers[2].setMinValue(1);
        pickers[0].setValue(now.get(Calendar.YEAR));
        pickers[1].setValue(now.get(Calendar.MONTH) + 1);
        updateDayRange();
        pickers[2].setValue(now.get(Calendar.DAY_OF_MONTH));
        // The days of the month follow the chosen year and month.
        pickers[0].setOnValueChangedListener((p, oldVal, newVal) -> updateDayRange());
        pickers[1].setOnValueChangedListener((p, oldVal, newVal) -> updateDayRange());
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue());
            dialog.dismiss();
            if (listener != null) {
                listener.onTimeSelect(chosen.getTime(), v);
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String text, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#FF4E8CEE"));
        button.setPadding(padding * 2, padding, padding * 2, padding);
        return button;
    }

    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }
}
