package com.qn.millennium.bean;

public class BindingBean {
    private int result;
    private String phone;
    private String paymentNum;
    private String msg;

    public int getResult() {
        return result;
    }

    public String getPhone() {
        return phone;
    }

    public String getPaymentNum() {
        return paymentNum;
    }

    public String getMsg() {
        return msg;
    }

}
