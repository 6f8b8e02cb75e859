package com.qn.millennium.bean;

import java.util.List;

public class CreateTaskBean {
    private List<Object> fileList;
    private Object name;
    private Object taskNum;
    private Object departmentName;
    private Object majorName;
    private Object start;
    private Object end;
    private Object description;

    public List<Object> getFileList() {
        return fileList;
    }

    public void setFileList(List<Object> fileList) {
        this.fileList = fileList;
    }

    public Object getName() {
        return name;
    }

    public Object getTaskNum() {
        return taskNum;
    }

    public Object getDepartmentName() {
        return departmentName;
    }

    public Object getMajorName() {
        return majorName;
    }

    public Object getStart() {
        return start;
    }

    public Object getEnd() {
        return end;
    }

    public Object getDescription() {
        return description;
    }

}
