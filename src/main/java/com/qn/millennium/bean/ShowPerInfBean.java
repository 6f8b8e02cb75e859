package com.qn.millennium.bean;

public class ShowPerInfBean {
    private Object data;

    public Object getData() {
        return data;
    }

}
