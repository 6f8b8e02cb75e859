package com.qn.millennium.bean;

public class ISOIsSelectAllBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object isSelectAll;

        public Object getIsSelectAll() {
            return isSelectAll;
        }

    }
}
