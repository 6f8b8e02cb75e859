/*
 * Pairs an int result and a String msg with an ArrayList of MailSearchBean; getData returns that
 * same list instance, and null until setData runs.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Address book search answer.
 */
public class MailBean {

    private int result;
    private String msg;
    /**
     * Typed as ArrayList, so setData accepts only ArrayList instances, not other List types.
     */
    private ArrayList<MailSearchBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<MailSearchBean> getData() {
        return data;
    }

    public void setData(ArrayList<MailSearchBean> data) {
        this.data = data;
    }

}
