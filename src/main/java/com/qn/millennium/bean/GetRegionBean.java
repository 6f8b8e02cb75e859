package com.qn.millennium.bean;

public class GetRegionBean {
    private Object result;
    private Object data;
    private Object msg;

    public Object getResult() {
        return result;
    }

    public Object getData() {
        return data;
    }

    public Object getMsg() {
        return msg;
    }

}
