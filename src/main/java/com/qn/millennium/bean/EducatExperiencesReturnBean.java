/*
 * One education entry holding school name, major name, educationBackground and majorSpecification
 * text, start and end dates, and a numeric id, all through plain accessors with no checks.
 */
package com.qn.millennium.bean;

public class EducatExperiencesReturnBean {
    /**
     * Start and end dates are strings, so nothing here parses them or checks that the end comes
     * after the start.
     */
    private String educationStartDate;
    private String educationEndDate;
    private String schoolName;
    private String majorName;
    private String educationBackground;
    private String majorSpecification;
    /**
     * id is a primitive long, so an entry that was never given one reads 0 until setId is called.
     */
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

    public void setEducationStartDate(String educationStartDate) {
        this.educationStartDate = educationStartDate;
    }

    public void setEducationEndDate(String educationEndDate) {
        this.educationEndDate = educationEndDate;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setEducationBackground(String educationBackground) {
        this.educationBackground = educationBackground;
    }

    public void setMajorSpecification(String majorSpecification) {
        this.majorSpecification = majorSpecification;
    }

    public void setId(long id) {
        this.id = id;
    }
}
