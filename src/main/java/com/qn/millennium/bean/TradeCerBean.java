/*
 * Wraps a result code and a list of TradeCerReturnBean entries; both are returned as stored, so an
 * unset data list reads null, not empty, and callers must check it.
 */
package com.qn.millennium.bean;

import java.util.List;

public class TradeCerBean {
    private int result;
    private List<com.qn.millennium.bean.TradeCerReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.TradeCerReturnBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<com.qn.millennium.bean.TradeCerReturnBean> data) {
        this.data = data;
    }
}
