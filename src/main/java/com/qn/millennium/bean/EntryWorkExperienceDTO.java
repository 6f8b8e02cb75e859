/*
 * One work-experience entry: employer name, type and scale, department, duties with a description,
 * entry and departure times, and a witness name and phone, plus an int id and an isSynchronization
 * flag. All values move through plain accessors with no checks, so blank or inconsistent input
 * passes through unchanged.
 */
package com.qn.millennium.bean;

public class EntryWorkExperienceDTO {
    /**
     * id is an int here, unlike the long ids of other beans, so copying a long id into it needs a
     * cast, and that cast drops the high bits of any value above Integer.MAX_VALUE.
     */
    private int id;
    /**
     * isSynchronization is an int rather than a boolean, so it can hold any number and reads 0
     * until set; the code here gives its values no meaning.
     */
    private int isSynchronization;
    private String witnessPhone;
    /**
     * Entry and departure times are strings, so nothing checks that the departure comes after the
     * entry.
     */
    private String entryTime;
    private String departureTime;
    private String companyName;
    private String companyType;
    private String companyScale;
    private String department;
    private String witnessName;
    private String duties;
    private String dutiesDescribe;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsSynchronization() {
        return isSynchronization;
    }

    public void setIsSynchronization(int isSynchronization) {
        this.isSynchronization = isSynchronization;
    }

    public String getWitnessPhone() {
        return witnessPhone;
    }

    public void setWitnessPhone(String witnessPhone) {
        this.witnessPhone = witnessPhone;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getWitnessName() {
        return witnessName;
    }

    public void setWitnessName(String witnessName) {
        this.witnessName = witnessName;
    }

    public String getDuties() {
        return duties;
    }

    public void setDuties(String duties) {
        this.duties = duties;
    }

    public String getDutiesDescribe() {
        return dutiesDescribe;
    }

    public void setDutiesDescribe(String dutiesDescribe) {
        this.dutiesDescribe = dutiesDescribe;
    }

}
