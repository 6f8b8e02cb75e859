package com.qn.millennium.bean;

public class GetFilePasswordBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object password;

        public Object getPassword() {
            return password;
        }

    }
}
