package com.qn.millennium.bean;

public class ErpriseBean {
    private Object result;
    private DataBean data;

    public Object getResult() {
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
