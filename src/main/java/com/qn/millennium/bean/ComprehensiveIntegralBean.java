package com.qn.millennium.bean;

public class ComprehensiveIntegralBean {
    private int result;
    private String msg;
    private com.qn.millennium.bean.IntegralBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public com.qn.millennium.bean.IntegralBean getData() {
        return data;
    }

}
