package com.qn.millennium.bean;

public class AddTaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private int taskType;

        public long getId() {
            return id;
        }

        public int getTaskType() {
            return taskType;
        }

    }
}
