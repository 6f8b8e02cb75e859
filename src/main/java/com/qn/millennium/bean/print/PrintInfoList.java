/*
 * Holds one application summary: its id, the applicant and the applicant's department, a creation
 * time, an engineering name and number, and the current user's sign status. Every field is stored
 * and returned as set, with no checks or conversion.
 */
package com.qn.millennium.bean.print;

/**
 * One seal application in the list.
 */
public class PrintInfoList {

    private long id;
    private String applicant;
    private String applicantDepartment;
    /**
     * A raw long, not a formatted string, and this class never formats it.
     */
    private long createTime;
    private String engineeringName;
    private String engineeringNum;
    /**
     * Status is a String, not an int code, so comparisons against it must use equals, not ==.
     */
    private String userSignStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getApplicantDepartment() {
        return applicantDepartment;
    }

    public void setApplicantDepartment(String applicantDepartment) {
        this.applicantDepartment = applicantDepartment;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getEngineeringName() {
        return engineeringName;
    }

    public void setEngineeringName(String engineeringName) {
        this.engineeringName = engineeringName;
    }

    public String getEngineeringNum() {
        return engineeringNum;
    }

    public void setEngineeringNum(String engineeringNum) {
        this.engineeringNum = engineeringNum;
    }

    public String getUserSignStatus() {
        return userSignStatus;
    }

    public void setUserSignStatus(String userSignStatus) {
        this.userSignStatus = userSignStatus;
    }

}
