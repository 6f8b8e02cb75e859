/*
 * Holds one task's details as plain fields with getters and setters: a numeric team id plus text
 * for number, department, major, description, region, design phase, start, end, name and status.
 * Nothing is validated or derived, so every value reads back exactly as it was set, and unset
 * strings read as null.
 */
package com.qn.millennium.bean.task;

public class TaskInfoBean {
    /**
     * The only numeric field; it is 0 until set, which this bean cannot tell apart from a real id
     * of 0.
     */
    private long teamId;
    private String taskNum;
    private String departmentName;
    private String majorName;
    private String description;
    private String region;
    private String designPhase;
    /**
     * start and end are kept as text, so ordering or comparing them needs parsing, and the bean
     * never checks that end follows start.
     */
    private String start;
    private String end;
    private String name;
    /**
     * A free string; the bean does not restrict its values.
     */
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

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDesignPhase(String designPhase) {
        this.designPhase = designPhase;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
