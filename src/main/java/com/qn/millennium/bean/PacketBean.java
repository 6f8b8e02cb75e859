/*
 * Wraps a contacts reply as msg, an integer result and an ArrayList of PacketReturnBean group
 * entries. Each field is stored and returned as is; data is null until setData runs, and result
 * reads 0 until set.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone contacts list.
 */
public class PacketBean {

    private String msg;
    private int result;
    private ArrayList<PacketReturnBean> data;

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

    public ArrayList<PacketReturnBean> getData() {
        return data;
    }

    public void setData(ArrayList<PacketReturnBean> data) {
        this.data = data;
    }

}
