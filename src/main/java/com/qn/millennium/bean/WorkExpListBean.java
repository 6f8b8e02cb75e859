/*
 * Describes one work-experience entry: its period, employer, department, job and a free-text
 * description, plus an id. All values are kept exactly as set with no checks, and fields left
 * unset read null, or 0 for the id.
 */
package com.qn.millennium.bean;

public class WorkExpListBean {
    /**
     * Dates are plain strings with no parsing, so this class never checks that the start comes
     * before the end or that either is a valid date.
     */
    private String workStartDate;
    private String workEndDate;
    private String companyName;
    private String departmentName;
    private String jobName;
    /**
     * Scale and type of the company are free strings here, not coded numbers.
     */
    private String companyScale;
    private String companyType;
    private String jobDescription;
    private long id;

    public String getWorkStartDate() {
        return workStartDate;
    }

    public String getWorkEndDate() {
        return workEndDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getJobName() {
        return jobName;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public long getId() {
        return id;
    }

    public void setWorkStartDate(String workStartDate) {
        this.workStartDate = workStartDate;
    }

    public void setWorkEndDate(String workEndDate) {
        this.workEndDate = workEndDate;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public void setId(long id) {
        this.id = id;
    }
}
