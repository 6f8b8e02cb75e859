/*
 * Holds a result code, a message and a list of strings in data, through getters and setters only;
 * data is null and result 0 until set.
 */
package com.qn.millennium.bean;

import java.util.List;

public class DeptBean {
    private int result;
    private String msg;
    private List<String> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
