package com.qn.millennium.bean;

public class LegalBean {
    private String msg;
    private LegalReturnBean data;

    public String getMsg() {
        return msg;
    }

    public LegalReturnBean getData() {
        return data;
    }

}
