package com.qn.millennium.bean;

public class WorkExpListBean {
    private String workStartDate;
    private String workEndDate;
    private String companyName;
    private String departmentName;
    private String jobName;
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

}
