package com.qn.millennium.bean;

public class EnterInfoBean {
    private String companyScale;
    private String companyType;
    private String speciality;
    private String createDate;
    private String companyProfile;
    private long id;

    public String getCompanyScale() {
        return companyScale;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public long getId() {
        return id;
    }

}
