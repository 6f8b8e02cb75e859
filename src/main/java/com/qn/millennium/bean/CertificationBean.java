package com.qn.millennium.bean;

public class CertificationBean {
    private int result;
    private String[] data;
    private String msg;

    public int getResult() {
        return result;
    }

    public String[] getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
