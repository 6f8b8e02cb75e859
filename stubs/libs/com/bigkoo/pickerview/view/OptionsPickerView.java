// Stand-in for Android-PickerView (com.bigkoo.pickerview): options picker over up to three lists. The selection
// starts at the builder's setSelectOptions, is set with select(...) in place of turning wheels, and returnData()
// hands the chosen indices to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder.Options options;
    private final int[] selected = new int[3];
    private List<T> items;

    public OptionsPickerView(OptionsPickerBuilder.Options options) {
        super(options.context, options.layoutRes, options.customListener, options.title,
                options.submitText, options.cancelText, options.outSideCancelable);
        this.options = options;
        System.arraycopy(options.selectOptions, 0, selected, 0, 3);
    }

    public void setPicker(List<T> items) {
        this.items = items;
        if (items != null && selected[0] >= items.size()) {
            selected[0] = 0;
        }
    }

    public List<T> getItems() {
        return items;
    }

    public void setSelectOptions(int option1) {
        selected[0] = option1;
    }

    /** Chooses the given indices, as turning the wheels would. */
    public void select(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    @Override
    public void returnData() {
        if (options.listener != null) {
            options.listener.onOptionsSelect(selected[0], selected[1], selected[2], contentView);
        }
    }
}
