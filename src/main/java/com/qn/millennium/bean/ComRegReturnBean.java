package com.qn.millennium.bean;

public class ComRegReturnBean {
    private int result;
    private Object msg;

    public int getResult() {
        return result;
    }

    public Object getMsg() {
        return msg;
    }

}
