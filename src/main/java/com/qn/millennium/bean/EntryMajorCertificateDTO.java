/*
 * Carries one professional certificate linked to an entry through entryId, holding major, name,
 * place, issue time, number, registration seal values, validity period, description and
 * isSynchronization and isSubmit flags. Each accessor only reads or writes its own field. Nothing
 * ties isRegistrationSeal to registrationSeal or validityPeriodStart to validityPeriodEnd, so
 * callers must keep those pairs consistent.
 */
package com.qn.millennium.bean;

public class EntryMajorCertificateDTO {

    private int id;
    private String major;
    private String certificateName;
    private String certificatePlace;
    /**
     * The issue time is a string, and no format is enforced.
     */
    private String certificateTime;
    private String certificateNum;
    /**
     * This int flag is kept apart from the registrationSeal string, and setting one never changes
     * the other.
     */
    private int isRegistrationSeal;
    private String registrationSeal;
    /**
     * This string is separate from certificateName, and the class does not relate the two.
     */
    private String majorCertificate;
    private String certificateDescribe;
    /**
     * This is the same link field found on the other Entry*DTO records, and it defaults to 0 when
     * unset.
     */
    private int entryId;
    private String createTime;
    /**
     * Both flags are ints that default to 0 until they are set.
     */
    private int isSynchronization;
    private int isSubmit;

    /**
     * The two validity bounds are independent strings, and nothing checks that either is present
     * or that the start comes before the end.
     */
    private String validityPeriodStart;
    private String validityPeriodEnd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValidityPeriodStart() {
        return validityPeriodStart;
    }

    public void setValidityPeriodStart(String validityPeriodStart) {
        this.validityPeriodStart = validityPeriodStart;
    }

    public String getValidityPeriodEnd() {
        return validityPeriodEnd;
    }

    public void setValidityPeriodEnd(String validityPeriodEnd) {
        this.validityPeriodEnd = validityPeriodEnd;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificatePlace() {
        return certificatePlace;
    }

    public void setCertificatePlace(String certificatePlace) {
        this.certificatePlace = certificatePlace;
    }

    public String getCertificateTime() {
        return certificateTime;
    }

    public void setCertificateTime(String certificateTime) {
        this.certificateTime = certificateTime;
    }

    public int getIsRegistrationSeal() {
        return isRegistrationSeal;
    }

    public void setIsRegistrationSeal(int isRegistrationSeal) {
        this.isRegistrationSeal = isRegistrationSeal;
    }

    public String getMajorCertificate() {
        return majorCertificate;
    }

    public void setMajorCertificate(String majorCertificate) {
        this.majorCertificate = majorCertificate;
    }

    public String getRegistrationSeal() {
        return registrationSeal;
    }

    public void setRegistrationSeal(String registrationSeal) {
        this.registrationSeal = registrationSeal;
    }

    public String getCertificateDescribe() {
        return certificateDescribe;
    }

    public void setCertificateDescribe(String certificateDescribe) {
        this.certificateDescribe = certificateDescribe;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }

    public int getIsSynchronization() {
        return isSynchronization;
    }

    public void setIsSynchronization(int isSynchronization) {
        this.isSynchronization = isSynchronization;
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
