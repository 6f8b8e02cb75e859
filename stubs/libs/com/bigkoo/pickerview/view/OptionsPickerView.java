// Stand-in for Android-PickerView (com.bigkoo.pickerview): options picker over one list (setPicker), shown on one
// wheel by each item's IPickerViewData text (else its toString). The wheel starts at the builder's setSelectOptions,
// and returnData() hands the chosen index to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder.Options options;
    private final NumberPicker wheel;

    public OptionsPickerView(OptionsPickerBuilder.Options options) {
        super(options.context, options.layoutRes, options.customListener, options.title,
                options.submitText, options.cancelText, options.outSideCancelable);
        this.options = options;
        wheel = addWheel();
    }

    public void setPicker(List<T> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length == 0 ? null : texts);
        wheel.setValue(options.selectOptions[0] < texts.length ? options.selectOptions[0] : 0);
        wheel.setWrapSelectorWheel(false);
    }

    @Override
    public void returnData() {
        if (options.listener != null) {
            // The second and third indices are always 0 because there is only one wheel;
            // Android-PickerView also offers linked second and third lists.
            options.listener.onOptionsSelect(wheel.getValue(), 0, 0, contentView);
        }
    }
}
