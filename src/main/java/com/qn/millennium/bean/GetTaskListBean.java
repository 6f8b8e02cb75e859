package com.qn.millennium.bean;

public class GetTaskListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object records;

        public Object getRecords() {
            return records;
        }

    }
}
