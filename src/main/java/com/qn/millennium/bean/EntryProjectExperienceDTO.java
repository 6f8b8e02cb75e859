/*
 * Carries one project experience linked to an entry through entryId: start and end times, name,
 * location, scale, qualification level, witness name and phone, address number, personal
 * responsibility, and isSynchronization and isSubmit flags. Each accessor reads or writes only its
 * own field. Time order and the match between addressNum and projectLocation are left to callers.
 */
package com.qn.millennium.bean;

public class EntryProjectExperienceDTO {


    private int id;
    /**
     * Start and end are strings, with no parsing and no ordering check.
     */
    private String projectStartTime;

    private String projectEndTime;

    private String projectName;
    private String projectLocation;
    private String createTime;
    /**
     * Scale and qualification level are free text, and their setters accept any string.
     */
    private String projectScale;

    private String qualificationLevel;

    private String witnessName;

    /**
     * Being a long, the witness phone reads 0 when unset and keeps no formatting.
     */
    private long witnessPhone;

    /**
     * This field is held separately from projectLocation, so setting one does not update the
     * other.
     */
    private String addressNum;
    private int entryId;
    /**
     * Both flags are ints that default to 0 until they are set.
     */
    private int isSynchronization;
    private int isSubmit;
    /**
     * Although declared last, this field is accessed like the other string fields, with no length
     * or content check.
     */
    private String personalResponsibility;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectStartTime() {
        return projectStartTime;
    }

    public void setProjectStartTime(String projectStartTime) {
        this.projectStartTime = projectStartTime;
    }

    public String getProjectEndTime() {
        return projectEndTime;
    }

    public void setProjectEndTime(String projectEndTime) {
        this.projectEndTime = projectEndTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAddressNum() {
        return addressNum;
    }

    public void setAddressNum(String addressNum) {
        this.addressNum = addressNum;
    }

    public String getProjectLocation() {
        return projectLocation;
    }

    public void setProjectLocation(String projectLocation) {
        this.projectLocation = projectLocation;
    }

    public String getProjectScale() {
        return projectScale;
    }

    public void setProjectScale(String projectScale) {
        this.projectScale = projectScale;
    }

    public String getQualificationLevel() {
        return qualificationLevel;
    }

    public void setQualificationLevel(String qualificationLevel) {
        this.qualificationLevel = qualificationLevel;
    }

    public String getWitnessName() {
        return witnessName;
    }

    public void setWitnessName(String witnessName) {
        this.witnessName = witnessName;
    }

    public long getWitnessPhone() {
        return witnessPhone;
    }

    public void setWitnessPhone(long witnessPhone) {
        this.witnessPhone = witnessPhone;
    }

    public String getPersonalResponsibility() {
        return personalResponsibility;
    }

    public void setPersonalResponsibility(String personalResponsibility) {
        this.personalResponsibility = personalResponsibility;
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
