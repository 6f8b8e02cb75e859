package com.qn.millennium.bean;

public class CurrentPhoneBean {
    private int result;
    private String oldPhone;

    public int getResult() {
        return result;
    }

    public String getOldPhone() {
        return oldPhone;
    }

}
