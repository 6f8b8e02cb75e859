package com.qn.millennium.bean;

public class ISOIsSelectAllBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isSelectAll;

        public int getIsSelectAll() {
            return isSelectAll;
        }

    }
}
