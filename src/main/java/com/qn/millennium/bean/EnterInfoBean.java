/*
 * Company details: scale, type, speciality, creation date and profile text, with a numeric id, all
 * through plain accessors and no checks.
 */
package com.qn.millennium.bean;

public class EnterInfoBean {
    /**
     * Scale, type and creation date are free strings, so no set of allowed values or date format
     * is enforced here.
     */
    private String companyScale;
    private String companyType;
    private String speciality;
    private String createDate;
    private String companyProfile;
    /**
     * id is a primitive long and reads 0 until setId is called.
     */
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

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
    }

    public void setId(long id) {
        this.id = id;
    }
}
