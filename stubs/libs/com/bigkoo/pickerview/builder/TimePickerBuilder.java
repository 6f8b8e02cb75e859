// Stand-in for Android-PickerView (com.bigkoo.pickerview): builder of the date/time picker. Keeps what the stand-in
// uses (date, range, layout, texts, the wheels' labels); styling calls are accepted and have no effect.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public static class Options {
        public Context context;
        public OnTimeSelectListener listener;
        public Calendar date, startDate, endDate;
        public int layoutRes;
        public CustomListener customListener;
        public String title, submitText, cancelText;
        public boolean outSideCancelable = true;
        public boolean[] type = {true, true, true, false, false, false};
        public String[] labels;
    }

    private final Options o = new Options();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        o.context = context;
        o.listener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) { o.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        o.startDate = startDate;
        o.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        o.layoutRes = res;
        o.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) { o.type = type; return this; }
    public TimePickerBuilder setTitleText(String text) { o.title = text; return this; }
    public TimePickerBuilder setSubmitText(String text) { o.submitText = text; return this; }
    public TimePickerBuilder setCancelText(String text) { o.cancelText = text; return this; }
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { o.outSideCancelable = cancelable; return this; }
    public TimePickerBuilder setLabel(String y, String m, String d, String h, String min, String s) {
        o.labels = new String[]{y, m, d, h, min, s};
        return this;
    }
    /**
     * These setters store nothing, unlike Android-PickerView, where they set label placement,
     * wrapping wheels, dialog mode and styling; the wheels here never wrap.
     */
    public TimePickerBuilder isCenterLabel(boolean center) { return this; }
    public TimePickerBuilder isCyclic(boolean cyclic) { return this; }
    public TimePickerBuilder isDialog(boolean dialog) { return this; }
    public TimePickerBuilder setDividerColor(int color) { return this; }
    public TimePickerBuilder setContentTextSize(int size) { return this; }
    public TimePickerBuilder setTextXOffset(int y, int m, int d, int h, int min, int s) { return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }
    public TimePickerBuilder setBgColor(int color) { return this; }
    public TimePickerBuilder setTitleBgColor(int color) { return this; }
    public TimePickerBuilder setTitleColor(int color) { return this; }
    public TimePickerBuilder setTitleSize(int size) { return this; }
    public TimePickerBuilder setSubmitColor(int color) { return this; }
    public TimePickerBuilder setCancelColor(int color) { return this; }
    public TimePickerBuilder setTextColorCenter(int color) { return this; }
    public TimePickerBuilder setTextColorOut(int color) { return this; }

    public TimePickerView build() {
        return new TimePickerView(o);
    }
}
