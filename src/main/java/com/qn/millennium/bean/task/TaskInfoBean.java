package com.qn.millennium.bean.task;

public class TaskInfoBean {
    private long teamId;
    private String taskNum;
    private String departmentName;
    private String majorName;
    private String description;
    private String region;
    private String designPhase;
    private String start;
    private String end;
    private String name;
    private String status;

    public long getTeamId() {
        return teamId;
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

    public String getDescription() {
        return description;
    }

    public String getRegion() {
        return region;
    }

    public String getDesignPhase() {
        return designPhase;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

}
