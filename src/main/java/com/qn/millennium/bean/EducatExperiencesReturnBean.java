package com.qn.millennium.bean;

public class EducatExperiencesReturnBean {
    private String educationStartDate;
    private String educationEndDate;
    private String schoolName;
    private String majorName;
    private String educationBackground;
    private String majorSpecification;
    private long id;

    public String getEducationStartDate() {
        return educationStartDate;
    }

    public String getEducationEndDate() {
        return educationEndDate;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getEducationBackground() {
        return educationBackground;
    }

    public String getMajorSpecification() {
        return majorSpecification;
    }

    public long getId() {
        return id;
    }

}
