package com.qn.millennium.bean;

public class TaskTotalReturnBean {
    private long id;
    private int taskType;
    private String status;
    private int serialNumber;
    private String name;
    private String taskNum;
    private String start;
    private String end;
    private String departmentName;
    private String majorName;
    private int teamSize;
    private Object userId;
    private Object userType;
    private Object type;
    private Object description;
    private Object teamId;
    private Object taskLock;
    private Object createTime;
    private Object avgScore;
    private Object state;
    private Object token;

    public long getId() {
        return id;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getStatus() {
        return status;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public String getName() {
        return name;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getMajorName() {
        return majorName;
    }

    public int getTeamSize() {
        return teamSize;
    }

    public Object getUserId() {
        return userId;
    }

    public Object getUserType() {
        return userType;
    }

    public Object getType() {
        return type;
    }

    public Object getDescription() {
        return description;
    }

    public Object getTeamId() {
        return teamId;
    }

    public Object getTaskLock() {
        return taskLock;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getAvgScore() {
        return avgScore;
    }

    public Object getState() {
        return state;
    }

    public Object getToken() {
        return token;
    }

}
