/*
 * Holds a list of strings under data with a getter and setter, and the list stays null until set.
 */
package com.qn.millennium.bean;

import java.util.List;

/** Answer of getSheetType: the page sizes (A0, A1, ...) the task's sheets use. */
public class GetSheetTypeBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
