/*
 * Holds one professional certificate record: an id, start and end dates, the qualification, the
 * certificate name and original certificate strings, and the owning personal user id. Accessors
 * store and return values as given with no date parsing, so nothing here checks that the end date
 * follows the start date.
 */
package com.qn.millennium.bean;

public class ProCertificateReturnBean {

    /**
     * id and personalUserId are longs that read 0 until set, so a 0 can't be told apart from a
     * record whose ids were never filled.
     */
    private long id;
    private String certificateStartDate;
    private String certificateEndDate;
    private String professionalQualifications;
    private String certificatelName;
    private String originalCertificatel;
    private long personalUserId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCertificateStartDate() {
        return certificateStartDate;
    }

    public void setCertificateStartDate(String certificateStartDate) {
        this.certificateStartDate = certificateStartDate;
    }

    public String getCertificateEndDate() {
        return certificateEndDate;
    }

    public void setCertificateEndDate(String certificateEndDate) {
        this.certificateEndDate = certificateEndDate;
    }

    public String getCertificatelName() {
        return certificatelName;
    }

    public void setCertificatelName(String certificatelName) {
        this.certificatelName = certificatelName;
    }

    public String getProfessionalQualifications() {
        return professionalQualifications;
    }

    public void setProfessionalQualifications(String professionalQualifications) {
        this.professionalQualifications = professionalQualifications;
    }

    public String getOriginalCertificatel() {
        return originalCertificatel;
    }

    public void setOriginalCertificatel(String originalCertificatel) {
        this.originalCertificatel = originalCertificatel;
    }

    public long getPersonalUserId() {
        return personalUserId;
    }

    public void setPersonalUserId(long personalUserId) {
        this.personalUserId = personalUserId;
    }
}
