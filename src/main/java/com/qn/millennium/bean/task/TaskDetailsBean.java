package com.qn.millennium.bean.task;

public class TaskDetailsBean {
    private int result;
    private String msg;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TaskInfoBean taskInfo;

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

    }
}
