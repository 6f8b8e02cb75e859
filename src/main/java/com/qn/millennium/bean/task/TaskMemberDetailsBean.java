/*
 * Same result, msg and data reply shape as the other task replies, with data typed as
 * DetailsReturnBean, written with its full name although it lives in this same package.
 */
package com.qn.millennium.bean.task;

public class TaskMemberDetailsBean {
    private int result;
    private String msg;
    private com.qn.millennium.bean.task.DetailsReturnBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public com.qn.millennium.bean.task.DetailsReturnBean getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(com.qn.millennium.bean.task.DetailsReturnBean data) {
        this.data = data;
    }
}
