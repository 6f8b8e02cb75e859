/*
 * Wraps a message, a result code and a list of AllTaskOrderBean entries, each returned unchanged;
 * an unset list reads null, so callers must check before looping.
 */
package com.qn.millennium.bean.task;

import java.util.List;

public class AllTaskBean {
    private String msg;
    private int result;
    private List<AllTaskOrderBean> data;

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public List<AllTaskOrderBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<AllTaskOrderBean> data) {
        this.data = data;
    }
}
