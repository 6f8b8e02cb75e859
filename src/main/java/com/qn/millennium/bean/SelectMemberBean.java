package com.qn.millennium.bean;

public class SelectMemberBean {
    private Object msg;
    private Object date;

    public Object getMsg() {
        return msg;
    }

    public Object getDate() {
        return date;
    }

}
