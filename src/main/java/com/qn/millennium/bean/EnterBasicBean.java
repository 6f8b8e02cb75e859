package com.qn.millennium.bean;

public class EnterBasicBean {
    private Object msg;
    private EnterBasicReturnBean data;

    public Object getMsg() {
        return msg;
    }

    public EnterBasicReturnBean getData() {
        return data;
    }

}
