/*
 * Pairs a boolean flag with a message; isFlag follows the JavaBean boolean getter form and reads
 * false until set.
 */
package com.qn.millennium.bean;

public class VeriPhoneBean {
    private boolean flag;
    private String msg;

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
