/*
 * Pairs an int result with a list of LibraryReturnBean; getData returns the same list instance
 * that setData stored, and null until then.
 */
package com.qn.millennium.bean;

import java.util.List;

public class LibrarysBean {
    private int result;
    private List<com.qn.millennium.bean.LibraryReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.LibraryReturnBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<com.qn.millennium.bean.LibraryReturnBean> data) {
        this.data = data;
    }
}
