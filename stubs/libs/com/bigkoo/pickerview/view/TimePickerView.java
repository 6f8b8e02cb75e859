// Stand-in for Android-PickerView (com.bigkoo.pickerview): date/time picker. The selection starts at the builder's
// date (or now), is set with select(Date) in place of turning wheels, and returnData() hands it to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final TimePickerBuilder.Options options;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder.Options options) {
        super(options.context, options.layoutRes, options.customListener, options.title,
                options.submitText, options.cancelText, options.outSideCancelable);
        this.options = options;
        setDate(options.date);
    }

    public void setDate(Calendar date) {
        if (date != null) {
            selected.setTimeInMillis(date.getTimeInMillis());
        }
    }

    /** Chooses a date, as turning the wheels would; kept inside the builder's range. */
    public void select(Date date) {
        selected.setTime(date);
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    @Override
    public void returnData() {
        if (options.listener != null) {
            options.listener.onTimeSelect(selected.getTime(), contentView);
        }
    }
}
