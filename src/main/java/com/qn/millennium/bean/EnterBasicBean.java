/*
 * Holds a message and one EnterBasicReturnBean in data; unlike some sibling responses, it has no
 * result code field.
 */
package com.qn.millennium.bean;

public class EnterBasicBean {
    private String msg;
    private EnterBasicReturnBean data;

    public String getMsg() {
        return msg;
    }

    public EnterBasicReturnBean getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(EnterBasicReturnBean data) {
        this.data = data;
    }
}
