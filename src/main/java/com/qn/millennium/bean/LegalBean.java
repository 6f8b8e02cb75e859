/*
 * Pairs a String msg with a LegalReturnBean in data, so callers reach the returned details through
 * getData().
 */
package com.qn.millennium.bean;

public class LegalBean {
    private String msg;
    private LegalReturnBean data;

    public String getMsg() {
        return msg;
    }

    public LegalReturnBean getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(LegalReturnBean data) {
        this.data = data;
    }
}
