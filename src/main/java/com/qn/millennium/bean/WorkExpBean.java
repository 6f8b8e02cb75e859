/*
 * Wraps a result code and a list of WorkExpListBean entries, both returned as stored; an unset
 * list reads null.
 */
package com.qn.millennium.bean;

import java.util.List;

public class WorkExpBean {
    private int result;
    private List<WorkExpListBean> data;

    public int getResult() {
        return result;
    }

    public List<WorkExpListBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<WorkExpListBean> data) {
        this.data = data;
    }
}
