package com.qn.millennium.bean;

public class EnterBasicBean {
    private String msg;
    private EnterBasicReturnBean data;

    public String getMsg() {
        return msg;
    }

    public EnterBasicReturnBean getData() {
        return data;
    }

}
