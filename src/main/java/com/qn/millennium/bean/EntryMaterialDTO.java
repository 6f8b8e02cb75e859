/*
 * Carries the material references for one entry, linked through entryId: a bank card number and
 * image, two page values, a leaving certificate, a medical report and an isSubmit flag. Each
 * accessor reads or writes one field with no checks.
 */
package com.qn.millennium.bean;

public class EntryMaterialDTO {

    private int id;
    private int entryId;
    /**
     * The card number is kept as a String, so it is stored exactly as set, with no parsing or
     * number conversion.
     */
    private String bankCardNum;
    private String homePage;
    private String myPage;
    private String createTime;
    private String leavingCertificate;
    /**
     * Each of these string fields is independent of the others, and none is derived from another.
     */
    private String bankCardPositive;
    /**
     * This int flag defaults to 0 when unset.
     */
    private int isSubmit;
    /**
     * Although declared last, this field is used through the same plain accessors as the other
     * material fields.
     */
    private String medicalReport;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLeavingCertificate() {
        return leavingCertificate;
    }

    public void setLeavingCertificate(String leavingCertificate) {
        this.leavingCertificate = leavingCertificate;
    }

    public String getBankCardPositive() {
        return bankCardPositive;
    }

    public void setBankCardPositive(String bankCardPositive) {
        this.bankCardPositive = bankCardPositive;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getHomePage() {
        return homePage;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    public String getMyPage() {
        return myPage;
    }

    public void setMyPage(String myPage) {
        this.myPage = myPage;
    }

    public String getMedicalReport() {
        return medicalReport;
    }

    public void setMedicalReport(String medicalReport) {
        this.medicalReport = medicalReport;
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
}
