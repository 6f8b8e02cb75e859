/*
 * Pairs result and msg with a list of profession names as plain Strings. getData returns the exact
 * list passed to setData, or null if none was set.
 */
package com.qn.millennium.bean;

import java.util.List;

/**
 * Professions required by a task.
 */
public class RequiredProfessionBean {

    private int result;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

}
