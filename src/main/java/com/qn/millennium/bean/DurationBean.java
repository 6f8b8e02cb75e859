/*
 * Pairs an int id with a display name. The picker shows the name through getPickerViewText, and
 * callers read the chosen entry's id back.
 */
package com.qn.millennium.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One meeting length offered in the duration picker.
 */
public class DurationBean implements IPickerViewData {

    private int id;
    private String name;

    public DurationBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getPickerViewText() {
        return name;
    }
}
