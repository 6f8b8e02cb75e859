/*
 * Wraps the data object returned for a task, which holds the task's id and taskType; data stays
 * null until setData runs.
 */
package com.qn.millennium.bean;

public class AddTaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

        public void setId(long id) {
            this.id = id;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

    }
}
