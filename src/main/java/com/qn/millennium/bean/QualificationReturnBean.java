/*
 * Holds one qualification certificate record for an enterprise user: an id, start and end dates, a
 * qualification name, the original certificate string and the enterprise user id. Values are
 * stored and returned as given, and the dates stay unparsed strings.
 */
package com.qn.millennium.bean;

public class QualificationReturnBean {

  
    /**
     * id is a long that reads 0 until set.
     */
    private long       id;
    private String       qualificationStartDate;
    private String       qualificationEndDate;
    private String       qualificationName;
    private String      originalCertificatel;
    /**
     * The owning user id here is a String, unlike the long personalUserId in
     * ProCertificateReturnBean. It stays null until set and keeps leading zeros or non-digit
     * characters exactly as given.
     */
    private String      enterpriseUserId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getQualificationStartDate() {
        return qualificationStartDate;
    }

    public void setQualificationStartDate(String qualificationStartDate) {
        this.qualificationStartDate = qualificationStartDate;
    }

    public String getQualificationEndDate() {
        return qualificationEndDate;
    }

    public void setQualificationEndDate(String qualificationEndDate) {
        this.qualificationEndDate = qualificationEndDate;
    }

    public String getQualificationName() {
        return qualificationName;
    }

    public void setQualificationName(String qualificationName) {
        this.qualificationName = qualificationName;
    }

    public String getOriginalCertificatel() {
        return originalCertificatel;
    }

    public void setOriginalCertificatel(String originalCertificatel) {
        this.originalCertificatel = originalCertificatel;
    }

    public String getEnterpriseUserId() {
        return enterpriseUserId;
    }

    public void setEnterpriseUserId(String enterpriseUserId) {
        this.enterpriseUserId = enterpriseUserId;
    }
}
