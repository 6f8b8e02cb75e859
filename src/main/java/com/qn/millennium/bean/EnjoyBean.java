/*
 * Holds a message, an int result and a list of EnjoyReturnBean entries, each giving one file's
 * name, id and size; data is null until set.
 */
package com.qn.millennium.bean;

import java.util.List;

/**
 * Files shared in a meeting.
 */
public class EnjoyBean {

    private String msg;
    private int result;
    private List<EnjoyReturnBean> data;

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

    public List<EnjoyReturnBean> getData() {
        return data;
    }

    public void setData(List<EnjoyReturnBean> data) {
        this.data = data;
    }

}
