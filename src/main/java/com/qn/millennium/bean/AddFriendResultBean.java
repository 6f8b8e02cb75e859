/*
 * Mutable holder for a result code and a message; the fields stay 0 and null until the setters
 * run.
 */
package com.qn.millennium.bean;

/**
 * Answer to a friend request.
 */
public class AddFriendResultBean {

    private int result;
    private String msg;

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

}
