/*
 * Holds a reply about a payment binding: a result code, a message, a phone number and paymentNum.
 * Each field stays 0 or null until its setter runs, and the getters return it unchanged.
 */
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

    public void setResult(int result) {
        this.result = result;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPaymentNum(String paymentNum) {
        this.paymentNum = paymentNum;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
