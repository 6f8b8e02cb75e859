/*
 * Holds one reply with a text message, an integer result and a list of per-partner entries. The
 * setters store each value and the getters return the same references.
 */
package com.qn.millennium.bean;

import java.util.List;

/**
 * List of chat partners' latest messages (msg, result, date).
 */
public class MsgBean {

    private String msg;
    private int result;
    /**
     * Despite its name, date holds the list itself and not a timestamp. It stays null until
     * setDate is called.
     */
    private List<MsgListBean> date;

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

    public List<MsgListBean> getDate() {
        return date;
    }

    public void setDate(List<MsgListBean> date) {
        this.date = date;
    }

}
