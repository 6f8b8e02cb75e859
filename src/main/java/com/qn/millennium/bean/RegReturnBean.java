package com.qn.millennium.bean;

public class RegReturnBean {
    private boolean falg;
    private Object falgCode;
    private Object msg;

    public boolean isFalg() {
        return falg;
    }

    public Object isFalgCode() {
        return falgCode;
    }

    public Object getMsg() {
        return msg;
    }

}
