/*
 * Holds one reply as three fields with plain getters and setters; the id sits one level down, so
 * reading it is getData().getId(), and getData() is null until setData is called.
 */
package com.qn.millennium.bean.task;

/** Answer of addTask: result code, message and the new task's id. */
public class CreateTaskBean {
    private int result;
    private String msg;
    private CreateTaskReturnBean data;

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

    public CreateTaskReturnBean getData() {
        return data;
    }

    public void setData(CreateTaskReturnBean data) {
        this.data = data;
    }
}
