// Stand-in for Android-PickerView (com.bigkoo.pickerview): builder of the options picker. Keeps what the stand-in
// uses (listener, texts, first selection); styling calls are accepted and have no effect.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public static class Options {
        public Context context;
        public OnOptionsSelectListener listener;
        public int layoutRes;
        public CustomListener customListener;
        public String title, submitText, cancelText;
        public boolean outSideCancelable = true;
        public int[] selectOptions = new int[3];
    }

    private final Options o = new Options();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        o.context = context;
        o.listener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        o.layoutRes = res;
        o.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) { o.selectOptions[0] = option1; return this; }
    public OptionsPickerBuilder setTitleText(String text) { o.title = text; return this; }
    public OptionsPickerBuilder setSubmitText(String text) { o.submitText = text; return this; }
    public OptionsPickerBuilder setCancelText(String text) { o.cancelText = text; return this; }
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { o.outSideCancelable = cancelable; return this; }
    /**
     * isDialog and these styling setters store nothing, unlike Android-PickerView, where they set
     * dialog mode and the picker's look.
     */
    public OptionsPickerBuilder isDialog(boolean dialog) { return this; }
    public OptionsPickerBuilder setTitleSize(int size) { return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }
    public OptionsPickerBuilder setDividerColor(int color) { return this; }
    public OptionsPickerBuilder setBgColor(int color) { return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { return this; }
    public OptionsPickerBuilder setTitleColor(int color) { return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { return this; }
    public OptionsPickerBuilder setCancelColor(int color) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { return this; }
    public OptionsPickerBuilder setTextColorOut(int color) { return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(o);
    }
}
