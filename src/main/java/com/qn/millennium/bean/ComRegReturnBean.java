/*
 * Holds an int result and a String msg with plain getters and setters; result reads 0 until set.
 */
package com.qn.millennium.bean;

public class ComRegReturnBean {
    private int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
