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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
