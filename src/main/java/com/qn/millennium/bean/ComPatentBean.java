/*
 * Pairs an int result with a list of ComPatentReturnBean items; both pass through plain accessors.
 */
package com.qn.millennium.bean;

import java.util.List;

public class ComPatentBean {
    private int result;
    /**
     * Null until setData is called; the list is stored and returned as is, not copied.
     */
    private List<com.qn.millennium.bean.ComPatentReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.ComPatentReturnBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<com.qn.millennium.bean.ComPatentReturnBean> data) {
        this.data = data;
    }
}
