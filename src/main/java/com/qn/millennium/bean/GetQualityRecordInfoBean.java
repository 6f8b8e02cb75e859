/*
 * Wraps the form 3 record in a code, data, message and success envelope. DataDTO holds the
 * engineering name and number, the unit and three free-text record fields. Every accessor stores
 * and returns the value as given, with no checks.
 */
package com.qn.millennium.bean;

/**
 * Response envelope (code, data, message, success) of the ISO quality record (form 3).
 */
public class GetQualityRecordInfoBean {

    /**
     * Code and success are kept independently, and success, as a primitive, reads false when
     * absent, so callers decide which one to trust.
     */
    private int code;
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
     * The form fields; sent back as the save body with isoId set.
     */
    public static class DataDTO {

        /**
         * A primitive long, so it reads 0 until setIsoId runs, and a save body built without it
         * carries 0.
         */
        private long isoId;
        /**
         * Name and number match the same-named fields in the other form records, so one
         * engineering header can be copied across them by plain getter and setter calls.
         */
        private String engineeringName;
        private String engineeringNum;
        /**
         * The three record fields are plain strings with no length or format limit enforced here,
         * and each stays null until set.
         */
        private String provideDataRecord;
        private String reviewRecord;
        private String unitName;
        private String verifyRecord;

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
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

        public String getProvideDataRecord() {
            return provideDataRecord;
        }

        public void setProvideDataRecord(String provideDataRecord) {
            this.provideDataRecord = provideDataRecord;
        }

        public String getReviewRecord() {
            return reviewRecord;
        }

        public void setReviewRecord(String reviewRecord) {
            this.reviewRecord = reviewRecord;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getVerifyRecord() {
            return verifyRecord;
        }

        public void setVerifyRecord(String verifyRecord) {
            this.verifyRecord = verifyRecord;
        }

    }
}
