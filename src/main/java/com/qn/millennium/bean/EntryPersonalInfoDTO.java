/*
 * Carries the personal record of one entry: identity, contact and address details, certificate
 * images, job number, draft state, approval and rejection details, and synchronization ids and
 * flags. Every member is a plain getter or setter for one field, with no parsing, checks or links
 * between fields. Approval, draft, rejection and synchronization values change only when callers
 * set them. Numeric fields are primitives and read 0 when unset, while string fields read null.
 */
package com.qn.millennium.bean;

public class EntryPersonalInfoDTO {

    /**
     * Being an int, the record id is 0 until it is set.
     */
    private int id;
    /**
     * Unlike EnterBean.topPic, this field has no initializer, so it reads null until set.
     */
    private String topPic;
    private String addressNum;
    private String contactAddress;
    private String createTime;
    private String certificatesHold;
    private String detailedAddress;
    private String certificatesType;
    private String certificatesNum;
    /**
     * The approval state is free text that the setter accepts unchanged, and approvalId and
     * secondInstance are held as separate strings beside it.
     */
    private String approvalStatus;
    private String email;
    /**
     * Being a long, the job number reads 0 when never set, rather than null.
     */
    private long jobNumber;
    /**
     * The phone is stored as a long, so it is held as a plain number with no formatting kept, and
     * it reads 0 when unset.
     */
    private long phone;
    private String qq;
    private String wechat;
    /**
     * The three certificate image fields (positive, back and hold) are independent strings, each
     * set on its own.
     */
    private String certificatesPositive;
    private String certificatesBack;
    private String entryTime;
    private String permanentAddress;
    private String expirationTime;
    /**
     * draftInfo and isDraft are set separately, and nothing here keeps the flag and the saved
     * draft text consistent.
     */
    private String draftInfo;
    private int isDraft;
    /**
     * userId is a String, unlike the int id of this record.
     */
    private String userId;
    private String approvalId;

    private String personalName;
    private String secondInstance;
    /**
     * Both synchronization ids are strings, while the isSynchronization flag beside them is an int
     * that defaults to 0.
     */
    private String synchronizationDepartmentId;
    private String synchronizationHumanId;
    private int isSynchronization;
    /**
     * This int code defaults to 0, and no range is enforced.
     */
    private int sex;
    /**
     * isDelete is a String here, so callers must compare it as text.
     */
    private String isDelete;
    /**
     * rejectReasons, reasonsDescribe and rejectTime are each set separately, and none is linked to
     * approvalStatus.
     */
    private String rejectReasons;
    /**
     * In this class isSubmit is a String, while the other Entry*DTO classes shown hold isSubmit as
     * an int, so moving the value between them needs a conversion.
     */
    private String isSubmit;
    private String technical;
    private String reasonsDescribe;
    /**
     * rejectTime, like entryTime, expirationTime and createTime, is a string whose format is never
     * checked.
     */
    private String rejectTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the primitive long, so a job number that was never set comes back as 0.
     */
    public long getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(long jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getTopPic() {
        return topPic;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }



    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getAddressNum() {
        return addressNum;
    }

    public void setAddressNum(String addressNum) {
        this.addressNum = addressNum;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public String getCertificatesNum() {
        return certificatesNum;
    }

    public void setCertificatesNum(String certificatesNum) {
        this.certificatesNum = certificatesNum;
    }

    public String getCertificatesPositive() {
        return certificatesPositive;
    }

    public void setCertificatesPositive(String certificatesPositive) {
        this.certificatesPositive = certificatesPositive;
    }

    public String getCertificatesBack() {
        return certificatesBack;
    }

    public void setCertificatesBack(String certificatesBack) {
        this.certificatesBack = certificatesBack;
    }

    public String getCertificatesHold() {
        return certificatesHold;
    }

    public void setCertificatesHold(String certificatesHold) {
        this.certificatesHold = certificatesHold;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getDraftInfo() {
        return draftInfo;
    }

    public void setDraftInfo(String draftInfo) {
        this.draftInfo = draftInfo;
    }

    public int getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(int isDraft) {
        this.isDraft = isDraft;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(String approvalId) {
        this.approvalId = approvalId;
    }

    public String getSecondInstance() {
        return secondInstance;
    }

    public void setSecondInstance(String secondInstance) {
        this.secondInstance = secondInstance;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getSynchronizationDepartmentId() {
        return synchronizationDepartmentId;
    }

    public void setSynchronizationDepartmentId(String synchronizationDepartmentId) {
        this.synchronizationDepartmentId = synchronizationDepartmentId;
    }

    public String getSynchronizationHumanId() {
        return synchronizationHumanId;
    }

    public void setSynchronizationHumanId(String synchronizationHumanId) {
        this.synchronizationHumanId = synchronizationHumanId;
    }

    public String getRejectReasons() {
        return rejectReasons;
    }

    public void setRejectReasons(String rejectReasons) {
        this.rejectReasons = rejectReasons;
    }

    public String getReasonsDescribe() {
        return reasonsDescribe;
    }

    public void setReasonsDescribe(String reasonsDescribe) {
        this.reasonsDescribe = reasonsDescribe;
    }

    public String getRejectTime() {
        return rejectTime;
    }

    public void setRejectTime(String rejectTime) {
        this.rejectTime = rejectTime;
    }

    public String getTechnical() {
        return technical;
    }

    public void setTechnical(String technical) {
        this.technical = technical;
    }

    public int getIsSynchronization() {
        return isSynchronization;
    }

    public void setIsSynchronization(int isSynchronization) {
        this.isSynchronization = isSynchronization;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }
}
