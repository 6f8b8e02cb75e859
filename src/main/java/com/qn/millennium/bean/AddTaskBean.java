package com.qn.millennium.bean;

public class AddTaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object id;
        private Object taskType;

        public Object getId() {
            return id;
        }

        public Object getTaskType() {
            return taskType;
        }

    }
}
