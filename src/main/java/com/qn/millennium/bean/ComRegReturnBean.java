package com.qn.millennium.bean;

public class ComRegReturnBean {
    private int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

}
