package com.qn.millennium.bean;

public class LibrarysBean {
    private Object result;
    private Object data;

    public Object getResult() {
        return result;
    }

    public Object getData() {
        return data;
    }

}
