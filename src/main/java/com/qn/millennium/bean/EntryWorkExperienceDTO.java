package com.qn.millennium.bean;

public class EntryWorkExperienceDTO {
    private Object witnessPhone;
    private Object entryTime;
    private Object departureTime;
    private Object companyName;
    private Object companyType;
    private Object companyScale;
    private Object department;
    private Object witnessName;
    private Object duties;
    private Object dutiesDescribe;

    public Object getWitnessPhone() {
        return witnessPhone;
    }

    public Object getEntryTime() {
        return entryTime;
    }

    public Object getDepartureTime() {
        return departureTime;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public Object getCompanyType() {
        return companyType;
    }

    public Object getCompanyScale() {
        return companyScale;
    }

    public Object getDepartment() {
        return department;
    }

    public Object getWitnessName() {
        return witnessName;
    }

    public Object getDuties() {
        return duties;
    }

    public Object getDutiesDescribe() {
        return dutiesDescribe;
    }

}
