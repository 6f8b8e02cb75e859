/*
 * Holds an answer with a numeric code, a success flag and a message, and under data a flat set of
 * text fields plus a long isoId. success and code are separate fields with no rule linking them
 * here, so checking one tells a caller nothing about the other. Every form field except isoId is a
 * String, so values such as deliveryTime and recordNum keep whatever text was set, with no parsing
 * or validation.
 */
package com.qn.millennium.bean;

/**
 * Response envelope (code, data, message, success) of the ISO service return-visit record (form 17).
 */
public class ServiceRecordIsoInfoBean {

    private int code;
    private DataDTO data;
    private String message;
    /**
     * A boolean that defaults to false, so an object whose success was never set reads as a
     * failure.
     */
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
     * The form fields; sent back as the save body with isoId set.
     */
    public static class DataDTO {

        /**
         * isoId is the only numeric field. It is 0 until setIsoId runs, so a body built without
         * that call carries 0.
         */
        private long isoId;
        /**
         * Each String field is null until its setter runs, so a body built from a partly filled
         * object carries null for the untouched fields.
         */
        private String contacts;
        private String currentStatus;
        private String customerName;
        /**
         * deliveryTime is plain text in whatever format the setter received. Comparing two values
         * as strings orders them as times only if that format happens to sort that way.
         */
        private String deliveryTime;
        private String departmentName;
        private String engineeringName;
        private String engineeringNum;
        private String improvement;
        private String recordNum;
        private String solveSolution;
        private String suggest;

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getCurrentStatus() {
            return currentStatus;
        }

        public void setCurrentStatus(String currentStatus) {
            this.currentStatus = currentStatus;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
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

        public String getImprovement() {
            return improvement;
        }

        public void setImprovement(String improvement) {
            this.improvement = improvement;
        }

        public String getRecordNum() {
            return recordNum;
        }

        public void setRecordNum(String recordNum) {
            this.recordNum = recordNum;
        }

        public String getSolveSolution() {
            return solveSolution;
        }

        public void setSolveSolution(String solveSolution) {
            this.solveSolution = solveSolution;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

    }
}
