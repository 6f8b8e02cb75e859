/*
 * Collects approval and sealing details into one mutable object: names and departments as Strings,
 * three ArrayLists of related beans, and one nested SignManager with seal details. All accessors
 * store and return the given value, so lists and the nested object are shared by reference with
 * the caller. Unlike lists created at declaration, the three lists here start as null, so a caller
 * must set or check them before iterating.
 */
package com.qn.millennium.bean.print;

import java.util.ArrayList;

public class SignInfoBean {

    private String remark;
    private String approver;
    /**
     * Null until setSignEvents is called, so reading it on a new instance and iterating throws a
     * NullPointerException.
     */
    private ArrayList<DocumentBean> signEvents;
    private ArrayList<PrintAccessBean> signFiles;
    /**
     * Elements are SignMembersCreateBean, which is Parcelable, so each member can be placed in an
     * Android Parcel on its own.
     */
    private ArrayList<SignMembersCreateBean> signMembers;

    private String applicant;
    /**
     * Separate from SignManager's own sealMan field; setting one does not update the other.
     */
    private String sealMan;


    private String engineeringName;
    private String engineeringNum;
    private String projectLeader;
    private String applicantDepartment;
    private String departmentLeader;
    private String chairman;
    private String businessDepartment;
    private String chargeLeader;

    /**
     * Null until setSignManager is called; callers must check it before reading any seal field.
     */
    private SignManager signManager;
    private String management;
    private String administrationDepartment;
    private String managementDepartment;
    private String financeDepartment;


    public String getEngineeringName() {
        return engineeringName;
    }

    public void setEngineeringName(String engineeringName) {
        this.engineeringName = engineeringName;
    }

    public String getEngineeringNum() {
        return engineeringNum;
    }

    public void setEngineeringNum(String engineeringNum) {
        this.engineeringNum = engineeringNum;
    }

    public String getProjectLeader() {
        return projectLeader;
    }

    public void setProjectLeader(String projectLeader) {
        this.projectLeader = projectLeader;
    }

    public String getApplicantDepartment() {
        return applicantDepartment;
    }

    public void setApplicantDepartment(String applicantDepartment) {
        this.applicantDepartment = applicantDepartment;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getDepartmentLeader() {
        return departmentLeader;
    }

    public void setDepartmentLeader(String departmentLeader) {
        this.departmentLeader = departmentLeader;
    }

    public String getChairman() {
        return chairman;
    }

    public void setChairman(String chairman) {
        this.chairman = chairman;
    }

    public String getBusinessDepartment() {
        return businessDepartment;
    }

    public void setBusinessDepartment(String businessDepartment) {
        this.businessDepartment = businessDepartment;
    }

    public String getSealMan() {
        return sealMan;
    }

    public void setSealMan(String sealMan) {
        this.sealMan = sealMan;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list rather than a copy, so changes by the caller are seen by this bean.
     */
    public ArrayList<DocumentBean> getSignEvents() {
        return signEvents;
    }

    public void setSignEvents(ArrayList<DocumentBean> signEvents) {
        this.signEvents = signEvents;
    }

    public ArrayList<PrintAccessBean> getSignFiles() {
        return signFiles;
    }

    /**
     * Replaces the reference outright; passing null leaves getSignFiles returning null.
     */
    public void setSignFiles(ArrayList<PrintAccessBean> signFiles) {
        this.signFiles = signFiles;
    }

    public ArrayList<SignMembersCreateBean> getSignMembers() {
        return signMembers;
    }

    public void setSignMembers(ArrayList<SignMembersCreateBean> signMembers) {
        this.signMembers = signMembers;
    }

    public String getManagement() {
        return management;
    }

    public void setManagement(String management) {
        this.management = management;
    }

    public String getAdministrationDepartment() {
        return administrationDepartment;
    }

    public void setAdministrationDepartment(String administrationDepartment) {
        this.administrationDepartment = administrationDepartment;
    }

    public String getManagementDepartment() {
        return managementDepartment;
    }

    public void setManagementDepartment(String managementDepartment) {
        this.managementDepartment = managementDepartment;
    }

    public String getFinanceDepartment() {
        return financeDepartment;
    }

    public void setFinanceDepartment(String financeDepartment) {
        this.financeDepartment = financeDepartment;
    }

    public String getChargeLeader() {
        return chargeLeader;
    }

    public void setChargeLeader(String chargeLeader) {
        this.chargeLeader = chargeLeader;
    }

    public SignManager getSignManager() {
        return signManager;
    }

    public void setSignManager(SignManager signManager) {
        this.signManager = signManager;
    }


    /**
     * Static nested holder for seal data; being static, it can be created without a SignInfoBean
     * and holds no reference to one.
     */
    public static class SignManager {

        private String uid;
        private String sealMan;
        /**
         * A single String despite the plural name; the code does not split or parse it into
         * separate ids.
         */
        private String sealIds;
        private String sealName;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSealMan() {
            return sealMan;
        }

        public void setSealMan(String sealMan) {
            this.sealMan = sealMan;
        }

        public String getSealIds() {
            return sealIds;
        }

        public void setSealIds(String sealIds) {
            this.sealIds = sealIds;
        }

        public String getSealName() {
            return sealName;
        }

        public void setSealName(String sealName) {
            this.sealName = sealName;
        }

        /**
         * Stored as a String, not a number, so no arithmetic or range check applies; callers parse
         * it if they need a count.
         */
        private String useCount;

        public String getUseCount() {
            return useCount;
        }

        public void setUseCount(String useCount) {
            this.useCount = useCount;
        }
    }

}
