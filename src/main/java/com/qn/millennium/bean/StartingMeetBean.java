/*
 * Holds an int result, a message and a list of StartingMeetReturnBean rows. result defaults to 0
 * when unset, and its values are not interpreted here.
 */
package com.qn.millennium.bean;

import java.util.List;

public class StartingMeetBean {
    private int result;
    private String msg;
    private List<StartingMeetReturnBean> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<StartingMeetReturnBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<StartingMeetReturnBean> data) {
        this.data = data;
    }
}
