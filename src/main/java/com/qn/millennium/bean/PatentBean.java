/*
 * Pairs an integer result with a list of patent records. The list reference passed to setData is
 * the same one getData returns.
 */
package com.qn.millennium.bean;

import java.util.List;

public class PatentBean {
    private int result;
    private List<PatentReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<PatentReturnBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<PatentReturnBean> data) {
        this.data = data;
    }
}
