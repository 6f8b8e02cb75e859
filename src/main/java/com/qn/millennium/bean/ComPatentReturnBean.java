/*
 * Plain record of one patent entry: a long id and an enterpriseUserId, with start and end dates,
 * name, type, certificate and description held as strings. Each field has a getter and a setter,
 * and nothing here validates any value.
 */
package com.qn.millennium.bean;

public class ComPatentReturnBean {
    private long id;
    /**
     * The two dates are plain strings, so neither their format nor the order of start before end
     * is checked here.
     */
    private String patentStartDate;
    private String patentEndDate;
    private String patentName;
    private String patentType;
    private String originalCertificatel;
    private String patentDescription;

    /**
     * Links the entry to an enterprise user by numeric id; like id, it reads 0 until it is set.
     */
    private long enterpriseUserId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPatentStartDate() {
        return patentStartDate;
    }

    public void setPatentStartDate(String patentStartDate) {
        this.patentStartDate = patentStartDate;
    }

    public String getPatentEndDate() {
        return patentEndDate;
    }

    public void setPatentEndDate(String patentEndDate) {
        this.patentEndDate = patentEndDate;
    }

    public String getPatentName() {
        return patentName;
    }

    public void setPatentName(String patentName) {
        this.patentName = patentName;
    }

    public String getPatentType() {
        return patentType;
    }

    public void setPatentType(String patentType) {
        this.patentType = patentType;
    }

    /**
     * The accessor names follow the field's spelling, originalCertificatel, exactly.
     */
    public String getOriginalCertificatel() {
        return originalCertificatel;
    }

    public void setOriginalCertificatel(String originalCertificatel) {
        this.originalCertificatel = originalCertificatel;
    }

    public String getPatentDescription() {
        return patentDescription;
    }

    public void setPatentDescription(String patentDescription) {
        this.patentDescription = patentDescription;
    }

    public long getEnterpriseUserId() {
        return enterpriseUserId;
    }

    public void setEnterpriseUserId(long enterpriseUserId) {
        this.enterpriseUserId = enterpriseUserId;
    }
}
