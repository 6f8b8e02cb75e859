/*
 * Wraps a result code and message around a list of AllSealsReturnBean seals; the list is returned
 * as stored, so an unset list is null, not empty.
 */
package com.qn.millennium.bean.signature;

import java.util.List;

/**
 * All seals of a user or enterprise.
 */
public class AllSealsBean {

    private int result;
    private String msg;
    private List<AllSealsReturnBean> data;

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

    public List<AllSealsReturnBean> getData() {
        return data;
    }

    public void setData(List<AllSealsReturnBean> data) {
        this.data = data;
    }

}
