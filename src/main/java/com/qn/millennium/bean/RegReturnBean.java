/*
 * Carries two booleans, falg and falgCode, plus a message. Both booleans default to false, so an
 * unset flag reads the same as an explicit false.
 */
package com.qn.millennium.bean;

public class RegReturnBean {
    private boolean falg;
    private boolean falgCode;
    private String msg;

    public boolean isFalg() {
        return falg;
    }

    public boolean isFalgCode() {
        return falgCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setFalg(boolean falg) {
        this.falg = falg;
    }

    public void setFalgCode(boolean falgCode) {
        this.falgCode = falgCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
