/*
 * Wraps an IntegralBean payload with an int result and a String msg; all three are set and read
 * through plain accessors with no checks.
 */
package com.qn.millennium.bean;

public class ComprehensiveIntegralBean {
    private int result;
    private String msg;
    /**
     * Null until setData runs.
     */
    private com.qn.millennium.bean.IntegralBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public com.qn.millennium.bean.IntegralBean getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(com.qn.millennium.bean.IntegralBean data) {
        this.data = data;
    }
}
