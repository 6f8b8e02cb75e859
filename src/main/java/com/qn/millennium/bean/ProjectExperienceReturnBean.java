package com.qn.millennium.bean;

public class ProjectExperienceReturnBean {
    private long id;
    private String projectStartDate;
    private String projectEndDate;
    private String projectName;
    private String projectDescription;
    private String personalResponsibility;

    public long getId() {
        return id;
    }

    public String getProjectStartDate() {
        return projectStartDate;
    }

    public String getProjectEndDate() {
        return projectEndDate;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public String getPersonalResponsibility() {
        return personalResponsibility;
    }

}
