/*
 * Holds one response envelope (an int code, a success flag, a message and a single DataDTO
 * payload) describing one customer feedback record keyed by a numeric isoId. Both classes are
 * plain mutable holders: each getter returns its field as stored and each setter overwrites it,
 * with no validation, conversion or copying, so callers always read back exactly what was last
 * set.
 */
package com.qn.millennium.bean;

public class CustomerFeedbackIsoInfoBean {

    /**
     * Defaults to 0 when never set; code and success are separate fields and setting one never
     * updates the other, so a reader must check whichever one it relies on.
     */
    private int code;
    /**
     * Null until setData is called, so callers must null-check getData() before reading any
     * feedback field.
     */
    private DataDTO data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so it can be created and filled without an enclosing envelope instance;
     * every field except isoId is a String and starts as null.
     */
    public static class DataDTO {

        private String contacts;
        private String customerName;
        private String customerRequire;
        /**
         * Kept as text: no date parsing happens here, so whatever format was set is exactly what
         * getDeliveryTime returns.
         */
        private String deliveryTime;
        private String engineeringName;
        private String engineeringNum;
        private String evaluation;
        /**
         * Feedback content and its property are independent strings; nothing here keeps them
         * consistent with each other or with solveSituation.
         */
        private String feedbackContent;
        private String feedbackProperty;
        /**
         * The only numeric field; as a primitive long it reads 0 rather than null when never set,
         * so an unset id cannot be told apart from an explicit 0.
         */
        private long isoId;
        private String phoneNum;
        private String problemDepartment;
        /**
         * Free-form status text with no fixed set of allowed values enforced by this class.
         */
        private String projectStatus;
        private String solveSituation;

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerRequire() {
            return customerRequire;
        }

        public void setCustomerRequire(String customerRequire) {
            this.customerRequire = customerRequire;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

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

        public String getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(String evaluation) {
            this.evaluation = evaluation;
        }

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public void setFeedbackContent(String feedbackContent) {
            this.feedbackContent = feedbackContent;
        }

        public String getFeedbackProperty() {
            return feedbackProperty;
        }

        public void setFeedbackProperty(String feedbackProperty) {
            this.feedbackProperty = feedbackProperty;
        }

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getProblemDepartment() {
            return problemDepartment;
        }

        public void setProblemDepartment(String problemDepartment) {
            this.problemDepartment = problemDepartment;
        }

        public String getProjectStatus() {
            return projectStatus;
        }

        public void setProjectStatus(String projectStatus) {
            this.projectStatus = projectStatus;
        }

        public String getSolveSituation() {
            return solveSituation;
        }

        public void setSolveSituation(String solveSituation) {
            this.solveSituation = solveSituation;
        }
    }
}
