package com.qn.millennium.bean;

import java.util.ArrayList;

public class SelectMemberBean {
    private String msg;
    private ArrayList<SelectContactsReturnBean> date;

    public String getMsg() {
        return msg;
    }

    public ArrayList<SelectContactsReturnBean> getDate() {
        return date;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDate(ArrayList<SelectContactsReturnBean> date) {
        this.date = date;
    }
}
