/*
 * Wraps a batch of friend requests with a text message and an integer result. The request list is
 * typed as ArrayList rather than List, so callers get index access and mutation directly.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend requests.
 */
public class NewFriendBean {

    private String msg;
    private int result;
    /**
     * The requests live in this field named date. It is null until setDate runs, and getDate
     * returns the stored list itself, so changes made through it show up here.
     */
    private ArrayList<NewFriendsReturnBean> date;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public ArrayList<NewFriendsReturnBean> getDate() {
        return date;
    }

    public void setDate(ArrayList<NewFriendsReturnBean> date) {
        this.date = date;
    }

}
