/*
 * Carries one staff member's personnel record. It covers identity, contact, department,
 * professional title, education, contract, insurance, a warning level and a probation value. Each
 * private field is reached only through its paired getter and setter, which store and return the
 * value as given with no checks or conversion. isSelectAll and echoInfo are public and used
 * directly. Dates and durations stay as the strings supplied, so ordering or validating them is
 * left to the caller. The class extends CommonMultiBean, so an instance can be passed wherever
 * that type is expected.
 */
package com.qn.millennium.bean;

public class PersonnelRecordsDTO extends CommonMultiBean {

    /**
     * Numeric fields start at 0 and String fields at null until a setter runs, so a 0 or null read
     * back can't be told apart from a value deliberately set that way.
     */
    private long entryId;
    private String topPic;
    private String personalName;
    private long jobNumber;
    private String staffType;
    /**
     * Held as a long, so only the numeric value survives: a digit string such as 0123 would read
     * back as 123.
     */
    private long phone;
    private String department;
    private String major;
    private String titleMajor;
    private String titleGrade;
    private String titleName;

    private String certificatePlace;
    private String certificateTime;
    private String education;
    private String educationalEndTime;
    private String workLength;
    /**
     * Stored as a bare int with no range check, starting at 0; what each value means is settled by
     * the code that sets and reads it.
     */
    private int sex;
    /**
     * Public with no accessor, so it is read and written directly; as a long it starts at 0.
     */
    public long isSelectAll;

    /**
     * Public reference that is null until assigned; it is shared rather than copied, so changes
     * made through another holder of the same object show up here.
     */
    public GetEchoInfoBean.DataDTO echoInfo;
    /**
     * Like sex, the int fields contractState, warningLevel and probation take any value, negatives
     * included, with no range check.
     */
    private int contractState;
    private String periodType;
    private String contractStartTime;
    private String contractEndTime;
    private String probationPeriodExpired;
    private String technical;
    private int warningLevel;
    private String contract;
    private String insuranceBelong;
    /**
     * peymentType and paymentType are two separate fields with their own accessors. Writing one
     * never changes the other, so a reader must use the same one the writer filled.
     */
    private String peymentType;
    private String paymentType;

    private int probation;

    public long getEntryId() {
        return entryId;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public String getTopPic() {
        return topPic;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public long getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(long jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getTitleMajor() {
        return titleMajor;
    }

    public void setTitleMajor(String titleMajor) {
        this.titleMajor = titleMajor;
    }

    public String getTitleGrade() {
        return titleGrade;
    }

    public void setTitleGrade(String titleGrade) {
        this.titleGrade = titleGrade;
    }

    public String getCertificatePlace() {
        return certificatePlace;
    }

    public void setCertificatePlace(String certificatePlace) {
        this.certificatePlace = certificatePlace;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getWorkLength() {
        return workLength;
    }

    public void setWorkLength(String workLength) {
        this.workLength = workLength;
    }

    /**
     * Returns 0 when no contract state has been set, which looks the same as an explicit 0.
     */
    public int getContractState() {
        return contractState;
    }

    public void setContractState(int contractState) {
        this.contractState = contractState;
    }

    public String getPeriodType() {
        return periodType;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public String getContractStartTime() {
        return contractStartTime;
    }

    public void setContractStartTime(String contractStartTime) {
        this.contractStartTime = contractStartTime;
    }

    public String getContractEndTime() {
        return contractEndTime;
    }

    public void setContractEndTime(String contractEndTime) {
        this.contractEndTime = contractEndTime;
    }

    public String getProbationPeriodExpired() {
        return probationPeriodExpired;
    }

    public void setProbationPeriodExpired(String probationPeriodExpired) {
        this.probationPeriodExpired = probationPeriodExpired;
    }

    public String getTechnical() {
        return technical;
    }

    public void setTechnical(String technical) {
        this.technical = technical;
    }

    public int getWarningLevel() {
        return warningLevel;
    }

    public void setWarningLevel(int warningLevel) {
        this.warningLevel = warningLevel;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getInsuranceBelong() {
        return insuranceBelong;
    }

    public void setInsuranceBelong(String insuranceBelong) {
        this.insuranceBelong = insuranceBelong;
    }

    public String getPeymentType() {
        return peymentType;
    }

    public void setPeymentType(String peymentType) {
        this.peymentType = peymentType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public int getProbation() {
        return probation;
    }

    public void setProbation(int probation) {
        this.probation = probation;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCertificateTime() {
        return certificateTime;
    }

    public void setCertificateTime(String certificateTime) {
        this.certificateTime = certificateTime;
    }

    public String getEducationalEndTime() {
        return educationalEndTime;
    }

    public void setEducationalEndTime(String educationalEndTime) {
        this.educationalEndTime = educationalEndTime;
    }
}
