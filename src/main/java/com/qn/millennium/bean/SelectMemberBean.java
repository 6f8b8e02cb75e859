package com.qn.millennium.bean;

public class SelectMemberBean {
    private String msg;
    private String date;

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }

}
