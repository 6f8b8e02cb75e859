/*
 * Carries one task record with its team, owner and timing fields, and extends CommonMultiBean so
 * the same object can stand wherever that type is expected. It has no logic: every getter returns
 * the field exactly as its setter last stored it, and nothing links one field to another. Fields
 * never set keep Java defaults, so ids and counts read 0 and strings read null.
 */
package com.qn.millennium.bean;

public class TaskTotalReturnBean extends CommonMultiBean {
    /**
     * A long, unlike teamId and userId, which are ints; an id above 2147483647 fits here but would
     * not fit those fields.
     */
    private long id;
    private int taskType;
    /**
     * status and state are separate strings, and taskType and type are separate ints; no method
     * keeps either pair in step.
     */
    private String status;
    private int serialNumber;
    private String name;
    private String taskNum;
    /**
     * start, end and createTime are plain strings with no parsing or ordering check, so an end
     * earlier than start is kept as given.
     */
    private String start;
    private String end;
    private String departmentName;
    private String majorName;
    /**
     * teamSize is a stored count, not worked out from any member list.
     */
    private int teamSize;
    private int userId;
    private int userType;
    private int type;
    private String description;
    private int teamId;
    private int taskLock;
    private String createTime;
    /**
     * An int, so a score such as 87.5 must be rounded or cut by the caller before setAvgScore;
     * this class does not do it.
     */
    private int avgScore;
    private String state;
    private String token;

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

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getTaskLock() {
        return taskLock;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAvgScore() {
        return avgScore;
    }

    public String getState() {
        return state;
    }

    public String getToken() {
        return token;
    }


    public void setAvgScore(int avgScore) {
        this.avgScore = avgScore;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskLock(int taskLock) {
        this.taskLock = taskLock;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamSize(int teamSize) {
        this.teamSize = teamSize;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
