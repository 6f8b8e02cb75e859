/*
 * Pairs a result code and message with a list of TimeAxisTaskBean entries; getData hands back the
 * stored list itself, so changes made to it show through, and it is null until set.
 */
package com.qn.millennium.bean.task;

import java.util.List;

public class HistoryDesBean {
    private int result;
    private String msg;
    private List<TimeAxisTaskBean> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<TimeAxisTaskBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<TimeAxisTaskBean> data) {
        this.data = data;
    }
}
