/*
 * Holds one patent record: an id, a name, a type, a description, certificate start and end dates,
 * and a certificate reference. Each value is stored as given and returned unchanged.
 */
package com.qn.millennium.bean;

public class PatentReturnBean {
    private long id;
    /**
     * Both certificate dates are plain Strings, so no parsing, ordering check or format rule
     * applies. An end date earlier than the start date is stored without complaint.
     */
    private String certificateStartDate;
    private String certificateEndDate;
    private String patentName;
    private String patentType;
    private String patentDescription;
    /**
     * The field and its accessors are spelled originalCertificatel. Any mapping that matches by
     * property name must use that exact spelling.
     */
    private String originalCertificatel;

    public long getId() {
        return id;
    }

    public String getCertificateStartDate() {
        return certificateStartDate;
    }

    public String getCertificateEndDate() {
        return certificateEndDate;
    }

    public String getPatentName() {
        return patentName;
    }

    public String getPatentType() {
        return patentType;
    }

    public String getPatentDescription() {
        return patentDescription;
    }

    public String getOriginalCertificatel() {
        return originalCertificatel;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCertificateStartDate(String certificateStartDate) {
        this.certificateStartDate = certificateStartDate;
    }

    public void setCertificateEndDate(String certificateEndDate) {
        this.certificateEndDate = certificateEndDate;
    }

    public void setPatentName(String patentName) {
        this.patentName = patentName;
    }

    public void setPatentType(String patentType) {
        this.patentType = patentType;
    }

    public void setPatentDescription(String patentDescription) {
        this.patentDescription = patentDescription;
    }

    public void setOriginalCertificatel(String originalCertificatel) {
        this.originalCertificatel = originalCertificatel;
    }
}
