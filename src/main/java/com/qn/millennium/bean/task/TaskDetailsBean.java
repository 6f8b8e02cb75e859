/*
 * Nests the reply two levels deep: getData().getTaskInfo() reaches the TaskInfoBean, and either
 * step may be null if never set.
 */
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

    /**
     * Static nested class, so it can be built on its own and holds only the taskInfo reference.
     */
    public static class DataBean {
        private TaskInfoBean taskInfo;

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(TaskInfoBean taskInfo) {
            this.taskInfo = taskInfo;
        }
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
