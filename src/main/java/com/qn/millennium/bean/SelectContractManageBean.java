package com.qn.millennium.bean;

public class SelectContractManageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object warningTips;
        private Object records;
        private int total;

        public Object getWarningTips() {
            return warningTips;
        }

        public Object getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

    }
}
