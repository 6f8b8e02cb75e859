package com.qn.millennium.bean;

public class EntryWorkExperienceDTO {
    private String witnessPhone;
    private String entryTime;
    private String departureTime;
    private String companyName;
    private int companyType;
    private String companyScale;
    private String department;
    private String witnessName;
    private String duties;
    private String dutiesDescribe;

    public String getWitnessPhone() {
        return witnessPhone;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyType() {
        return companyType;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public String getDepartment() {
        return department;
    }

    public String getWitnessName() {
        return witnessName;
    }

    public String getDuties() {
        return duties;
    }

    public String getDutiesDescribe() {
        return dutiesDescribe;
    }

}
