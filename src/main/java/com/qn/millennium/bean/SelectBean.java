/*
 * Pairs a message string with an ArrayList of SelectContactsBean groups. The setter keeps the
 * caller's own list, so later edits to that list show through getData().
 */
package com.qn.millennium.bean;

import java.util.ArrayList;

public class SelectBean {
    private String msg;
    private ArrayList<SelectContactsBean> data;

    public String getMsg() {
        return msg;
    }

    public ArrayList<SelectContactsBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(ArrayList<SelectContactsBean> data) {
        this.data = data;
    }

}
