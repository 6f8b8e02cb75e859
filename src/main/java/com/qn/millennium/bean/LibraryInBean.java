/*
 * Groups a String msg, an int result and a LibrayIntegralBean data object, each with its own
 * getter and setter.
 */
package com.qn.millennium.bean;

public class LibraryInBean {
    private String msg;
    /**
     * Reads 0 when never set.
     */
    private int result;
    private com.qn.millennium.bean.LibrayIntegralBean data;

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public com.qn.millennium.bean.LibrayIntegralBean getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(com.qn.millennium.bean.LibrayIntegralBean data) {
        this.data = data;
    }
}
