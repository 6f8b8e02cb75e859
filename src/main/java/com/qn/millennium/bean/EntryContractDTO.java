/*
 * Carries one contract record tied to an entry through entryId, with pay, contract times,
 * probation, staff type, insurance, payment, state, warning level and termination held as plain
 * fields. Every accessor only reads or writes its own field, and no value is checked, parsed or
 * derived from another. Callers alone keep start and end times, and probation and its expiry,
 * consistent.
 */
package com.qn.millennium.bean;

public class EntryContractDTO {

    /**
     * Being an int, the id is 0 until it is set, and callers cannot tell that apart from a stored
     * id of 0.
     */
    private int id;
    /**
     * Pay is kept as a String, so amounts are neither parsed nor rounded here.
     */
    private String basePay;

    private String contract;
    /**
     * Both contract times are free-form strings, and nothing here checks their format or that the
     * end comes after the start.
     */
    private String contractEndTime;
    private String contractStartTime;

    private String createTime;
    /**
     * This is the same link field found on the other Entry*DTO classes shown, and it reads 0 when
     * unset.
     */
    private int entryId;
    /**
     * This is an int flag that defaults to 0, and its setter accepts any int value.
     */
    private int probation;//实习期有无
    private String periodType;//试用期类型
    /**
     * This field is held apart from contractStartTime and probation, and nothing here computes it
     * from them.
     */
    private String probationPeriodExpired;
    private String  staffType;//员工类型


    private String insuranceBelong;
    private String contractState;
    private String paymentType;
    private String warningLevel;
    /**
     * This int flag defaults to 0 and passes through its accessors unchanged.
     */
    private int isSubmit;
    /**
     * Like the other time fields it is a String, and it stays null until it is set.
     */
    private String terminationTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getInsuranceBelong() {
        return insuranceBelong;
    }

    public void setInsuranceBelong(String insuranceBelong) {
        this.insuranceBelong = insuranceBelong;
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

    public int getProbation() {
        return probation;
    }

    public void setProbation(int probation) {
        this.probation = probation;
    }

    public String getBasePay() {
        return basePay;
    }

    public void setBasePay(String basePay) {
        this.basePay = basePay;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    public String getPeriodType() {
        return periodType;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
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

    public String getContractState() {
        return contractState;
    }

    public void setContractState(String contractState) {
        this.contractState = contractState;
    }

    public String getWarningLevel() {
        return warningLevel;
    }

    public void setWarningLevel(String warningLevel) {
        this.warningLevel = warningLevel;
    }

    public String getTerminationTime() {
        return terminationTime;
    }

    public void setTerminationTime(String terminationTime) {
        this.terminationTime = terminationTime;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }
}
