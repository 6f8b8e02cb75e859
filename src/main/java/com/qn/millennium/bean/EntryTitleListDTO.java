/*
 * Carries one professional title linked to an entry through entryId: title major, grade number and
 * grade text, certificate time, number and image, issuing department, and isSynchronization and
 * isSubmit flags. Every member is a direct field accessor with no validation.
 */
package com.qn.millennium.bean;

public class EntryTitleListDTO {

    private int id;
    private String titleMajor;
    /**
     * This int grade sits beside the titleGrade string, but the two are set separately and nothing
     * here keeps them in step.
     */
    private int gradeNum;
    private String titleGrade;
    /**
     * The certificate time is a string, and its format is not checked.
     */
    private String certificateTime;
    private String certificateNum;
    private String titleCertificate;
    /**
     * This int flag defaults to 0, and its accessors sit at the end of the class.
     */
    private int isSynchronization;
    private String createTime;
    private int entryId;
    /**
     * Its setter accepts any string, including null.
     */
    private String issuingDepartment;

    /**
     * This field is an int, unlike the String isSubmit in EntryPersonalInfoDTO.
     */
    private int isSubmit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitleMajor() {
        return titleMajor;
    }

    public void setTitleMajor(String titleMajor) {
        this.titleMajor = titleMajor;
    }

    public int getGradeNum() {
        return gradeNum;
    }

    public void setGradeNum(int gradeNum) {
        this.gradeNum = gradeNum;
    }

    public String getTitleGrade() {
        return titleGrade;
    }

    public void setTitleGrade(String titleGrade) {
        this.titleGrade = titleGrade;
    }

    public String getCertificateTime() {
        return certificateTime;
    }

    public void setCertificateTime(String certificateTime) {
        this.certificateTime = certificateTime;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }

    public String getIssuingDepartment() {
        return issuingDepartment;
    }

    public void setIssuingDepartment(String issuingDepartment) {
        this.issuingDepartment = issuingDepartment;
    }

    public String getTitleCertificate() {
        return titleCertificate;
    }

    public void setTitleCertificate(String titleCertificate) {
        this.titleCertificate = titleCertificate;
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

    public int getIsSynchronization() {
        return isSynchronization;
    }

    public void setIsSynchronization(int isSynchronization) {
        this.isSynchronization = isSynchronization;
    }
}
