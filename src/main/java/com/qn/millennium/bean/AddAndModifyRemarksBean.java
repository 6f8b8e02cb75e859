/*
 * Holds a reply as plain fields; result and groupId stay 0 and msg stays null until their setters
 * run.
 */
package com.qn.millennium.bean;

/**
 * Answer to adding a group: result, msg, groupId.
 */
public class AddAndModifyRemarksBean {

    private int result;
    private String msg;
    private int groupId;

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

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

}
