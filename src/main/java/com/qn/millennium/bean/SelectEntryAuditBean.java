package com.qn.millennium.bean;

public class SelectEntryAuditBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object records;
        private int total;

        public Object getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

    }
}
