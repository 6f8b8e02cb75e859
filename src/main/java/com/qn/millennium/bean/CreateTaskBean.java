/*
 * Collects a task's input: name, number, department, major, start, end and description as Strings,
 * plus a list of files. All members are plain accessors with no checks, so empty or null values
 * pass through unchanged.
 */
package com.qn.millennium.bean;

import java.util.List;

public class CreateTaskBean {
    /**
     * The element type is Object, so any kind of item can be stored and callers must cast what
     * they read.
     */
    private List<Object> fileList;
    private String name;
    /**
     * taskNum is text, so leading zeros or letters are kept.
     */
    private String taskNum;
    private String departmentName;
    private String majorName;
    /**
     * start and end are Strings, and nothing here checks that either is a date or that start comes
     * before end.
     */
    private String start;
    private String end;
    private String description;

    public List<Object> getFileList() {
        return fileList;
    }

    public void setFileList(List<Object> fileList) {
        this.fileList = fileList;
    }

    public String getName() {
        return name;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getDescription() {
        return description;
    }


    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }
}
