/*
 * Stand-in for Android-PickerView (not served by any registry): a date / time picker with a
 * wheel for each of year, month, day, hour, minute and second that the type flags turn on.
 * Each wheel only offers values inside the range date (the day wheel follows the length of the
 * month); hidden fields keep the values of the date it opened on. Confirm reports the picked
 * date.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] LOWEST = {1, 0, 1, 0, 0, 0};
    private static final int[] HIGHEST = {9999, 11, 31, 23, 59, 59};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final String[] labels;
    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final int[] values = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        labels = new String[]{options.labelYear, options.labelMonth, options.labelDay,
                options.labelHours, options.labelMinutes, options.labelSeconds};

        Calendar startDate = options.startDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar endDate = options.endDate;
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (endDate.before(startDate)) {
            Calendar swap = startDate;
            startDate = endDate;
            endDate = swap;
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            start[i] = startDate.get(FIELDS[i]);
            end[i] = endDate.get(FIELDS[i]);
            values[i] = date.get(FIELDS[i]);
        }

        boolean[] type = options.type != null && options.type.length == 6
                ? options.type : new boolean[]{true, true, true, false, false, false};
        for (int i = 0; i < 6; i++) {
            final int index = i;
            NumberPicker wheel = newWheel();
            wheel.setFormatter(value -> format(index, value));
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[index] = newVal;
                refresh();
            });
            wheels[i] = wheel;
            if (!type[i]) {
                continue;
            }
            contentContainer.addView(wheel, wheelParams());
            if (options.isCenterLabel && labels[i] != null && labels[i].length() > 0) {
                TextView label = newLabel(labels[i]);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMarginEnd(dp(6));
                contentContainer.addView(label, params);
            }
        }
        refresh();
    }

    private int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Bounds each wheel by the range, field by field from the year down, and clamps its value. */
    private void refresh() {
        boolean onStart = true;
        boolean onEnd = true;
        for (int i = 0; i < 6; i++) {
            int highest = i == 2 ? daysInMonth(values[0], values[1]) : HIGHEST[i];
            int lo = onStart ? start[i] : LOWEST[i];
            int hi = onEnd ? Math.min(end[i], highest) : highest;
            if (hi < lo) {
                hi = lo;
            }
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(lo);
            wheel.setMaxValue(hi);
            wheel.setValue(values[i]);
            onStart = onStart && values[i] == start[i];
            onEnd = onEnd && values[i] == end[i];
        }
    }

    private String format(int field, int value) {
        int shown = field == 1 ? value + 1 : value;
        String text = field == 0 ? String.valueOf(shown) : String.format(java.util.Locale.ROOT, "%02d", shown);
        if (!mPickerOptions.isCenterLabel && labels[field] != null) {
            text += labels[field];
        }
        return text;
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), v);
    }
}
