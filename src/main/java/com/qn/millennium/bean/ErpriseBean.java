package com.qn.millennium.bean;

public class ErpriseBean {
    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phoneNum;

        public String getPhoneNum() {
            return phoneNum;
        }

    }
}
