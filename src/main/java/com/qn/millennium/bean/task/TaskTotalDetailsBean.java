/*
 * Pairs a TaskInfoBean with a raw List of task files. Because the list is untyped, callers must
 * cast its elements and get no compile-time type check.
 */
package com.qn.millennium.bean.task;

import java.util.List;

public class TaskTotalDetailsBean {
    private TaskInfoBean taskInfo;
    private List taskFileList;

    public List getTaskFileList() {
        return taskFileList;
    }

    public void setTaskFileList(List taskFileList) {
        this.taskFileList = taskFileList;
    }

    public TaskInfoBean getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfoBean taskInfo) {
        this.taskInfo = taskInfo;
    }

}
