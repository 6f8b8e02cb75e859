/*
 * Carries one education entry linked to an entry through entryId, holding school, major,
 * background, certificate number, start and end times, plus isSynchronization and isSubmit flags.
 * All members are plain field accessors with no checks. Keeping the record consistent, such as the
 * start coming before the end, is left to the code that fills it.
 */
package com.qn.millennium.bean;

public class EntryEducationalExperienceDTO {


    private int id;
    private String educationBackground;
    /**
     * This numeric value sits beside the educationBackground string, but the two are set
     * separately and nothing here keeps them in step.
     */
    private int educationNum;
    private String majorName;
    private String certificateNum;
    private String schoolName;
    private String createTime;
    private int entryId;
    /**
     * Both int flags default to 0 when unset and accept any int value.
     */
    private int isSynchronization;
    private int isSubmit;

    /**
     * Times are strings, so any comparing or parsing happens outside this class.
     */
    private String educationalStartTime;
    private String educationalEndTime;

    /**
     * This is a free-text string kept alongside the structured school and time fields, with its
     * own accessors.
     */
    private String educationalExperience;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEducationalStartTime() {
        return educationalStartTime;
    }

    public void setEducationalStartTime(String educationalStartTime) {
        this.educationalStartTime = educationalStartTime;
    }

    public String getEducationalEndTime() {
        return educationalEndTime;
    }

    public void setEducationalEndTime(String educationalEndTime) {
        this.educationalEndTime = educationalEndTime;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getEducationNum() {
        return educationNum;
    }

    public void setEducationNum(int educationNum) {
        this.educationNum = educationNum;
    }

    public String getEducationBackground() {
        return educationBackground;
    }

    public void setEducationBackground(String educationBackground) {
        this.educationBackground = educationBackground;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }

    /**
     * This setter is placed apart from getMajorName but writes the same majorName field.
     */
    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getEducationalExperience() {
        return educationalExperience;
    }

    public void setEducationalExperience(String educationalExperience) {
        this.educationalExperience = educationalExperience;
    }

    public int getIsSynchronization() {
        return isSynchronization;
    }

    public void setIsSynchronization(int isSynchronization) {
        this.isSynchronization = isSynchronization;
    }

    public int getEntryId() {
        return entryId;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }
}
