/*
 * Pairs an integer result with a list of QualificationReturnBean entries named by their full
 * package path. getData returns the exact list passed to setData, or null before that.
 */
package com.qn.millennium.bean;

import java.util.List;

public class QualificationBean {
    private int result;
    private List<com.qn.millennium.bean.QualificationReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.QualificationReturnBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<com.qn.millennium.bean.QualificationReturnBean> data) {
        this.data = data;
    }
}
