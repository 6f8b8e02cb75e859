package com.qn.millennium.bean;

public class ConsultationBean {
    private int result;
    private String msg;
    private com.qn.millennium.bean.ConsultationIntegralBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public com.qn.millennium.bean.ConsultationIntegralBean getData() {
        return data;
    }

}
