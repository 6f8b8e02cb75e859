// Stand-in for Android-PickerView (com.bigkoo.pickerview): date/time picker. One wheel for each field the builder's
// setType shows (year, month, day, hour, minute, second, with setLabel's words); the wheels start at the builder's
// date (or now), fields not shown keep that date's values, and returnData() hands the chosen moment, kept inside
// the builder's setRangDate range, to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};
    /** wheel ranges (month shown 1-12); the year's come from the range, else the library's 1900-2100 */
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0}, MAX = {2100, 12, 31, 23, 59, 59};

    private final TimePickerBuilder.Options options;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(TimePickerBuilder.Options options) {
        super(options.context, options.layoutRes, options.customListener, options.title,
                options.submitText, options.cancelText, options.outSideCancelable);
        this.options = options;
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) continue;
            wheels[i] = addWheel();
            wheels[i].setMinValue(i == 0 && options.startDate != null ? options.startDate.get(Calendar.YEAR) : MIN[i]);
            wheels[i].setMaxValue(i == 0 && options.endDate != null ? options.endDate.get(Calendar.YEAR) : MAX[i]);
            String[] shown = new String[wheels[i].getMaxValue() - wheels[i].getMinValue() + 1];
            for (int value = 0; value < shown.length; value++) {
                shown[value] = (wheels[i].getMinValue() + value) + (options.labels == null ? "" : options.labels[i]);
            }
            wheels[i].setDisplayedValues(shown);
            wheels[i].setWrapSelectorWheel(false);
        }
        setDate(options.date);
    }

    private void setDate(Calendar date) {
        if (date != null) {
            selected.setTimeInMillis(date.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) wheels[i].setValue(selected.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    @Override
    public void returnData() {
        Calendar chosen = (Calendar) selected.clone();
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) chosen.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        int day = wheels[2] != null ? wheels[2].getValue() : selected.get(Calendar.DAY_OF_MONTH);
        // The day wheel always runs 1-31, so a day past the month's end is cut to its last day
        // here; Android-PickerView limits the day wheel to the month's length instead.
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The range is kept by clamping the result here, while the library's wheels themselves
        // stop at the range's limits.
        if (options.startDate != null && chosen.before(options.startDate)) {
            chosen.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && chosen.after(options.endDate)) {
            chosen.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        if (options.listener != null) {
            options.listener.onTimeSelect(chosen.getTime(), contentView);
        }
    }
}
