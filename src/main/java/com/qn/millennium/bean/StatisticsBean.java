package com.qn.millennium.bean;

public class StatisticsBean {
    private Object result;
    private DataBean data;

    public Object getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object countTaskMap;

        public Object getCountTaskMap() {
            return countTaskMap;
        }

    }
}
