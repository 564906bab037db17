/*
 * Imitates the library's time picker with five platform NumberPicker wheels in a dialog; OK clamps
 * the day to the chosen month and reports the time.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the Android-PickerView library's time picker, which no registry serves: a dialog
 * with year (within the range), month, day, hour and minute wheels, starting at the given time;
 * OK reports the chosen time (the day kept within the chosen month).
 */
public class TimePickerView extends BasePickerView {
    public enum Type { ALL }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Calendar time = Calendar.getInstance();
    private int startYear = 1900;
    private int endYear = 2100;
    private boolean cyclic;
    private OnTimeSelectListener listener;
    private NumberPicker[] wheels;

    public TimePickerView(Context context, Type type) {
        // The type is ignored, so every picker shows all five wheels; the library builds only the
        // wheels its Type names.
        super(context);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        time.setTime(date);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createWheels() {
        LinearLayout layout = new LinearLayout(context);
        wheels = new NumberPicker[]{
                wheel(layout, startYear, endYear, time.get(Calendar.YEAR)),
                wheel(layout, 1, 12, time.get(Calendar.MONTH) + 1),
                wheel(layout, 1, 31, time.get(Calendar.DAY_OF_MONTH)),
                wheel(layout, 0, 23, time.get(Calendar.HOUR_OF_DAY)),
                wheel(layout, 0, 59, time.get(Calendar.MINUTE))};
        return layout;
    }

    private NumberPicker wheel(LinearLayout layout, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(cyclic);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    @Override
    protected void submit() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1, wheels[3].getValue(), wheels[4].getValue());
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        time.setTime(chosen.getTime());
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime());
        }
    }
}
