/*
 * Groups an int result and a String msg with a List of MailListReturnBean, each of which carries a
 * group and its members.
 */
package com.qn.millennium.bean;

import java.util.List;

/**
 * Address book: groups with their members.
 */
public class MailListBean {

    private String msg;
    /**
     * Reads 0 when never set.
     */
    private int result;
    private List<MailListReturnBean> data;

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

    public List<MailListReturnBean> getData() {
        return data;
    }

    public void setData(List<MailListReturnBean> data) {
        this.data = data;
    }

}
