/*
 * Holds a list of region strings, with its status in result and msg rather than the code and
 * message names the other envelopes use. Result is 0 until set.
 */
package com.qn.millennium.bean;

import java.util.List;

public class GetRegionBean {
    private int result;
    private List<String> data;
    private String msg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
