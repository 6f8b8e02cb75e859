package com.qn.millennium.bean;

public class CheckFileBatchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean check;

        public boolean isCheck() {
            return check;
        }

    }
}
