/*
 * Holds an answer with a code, a success flag and a message, beside a DataDTO of form fields. The
 * layout matches ServiceRecordIsoInfoBean, with a long isoId and text fields, but the fields
 * differ: design phase, start and end times, major name and content. code and success are
 * independent fields here too, so a caller must decide which one to trust.
 */
package com.qn.millennium.bean;

/**
 * Response envelope (code, data, message, success) of the ISO project summary (form 13).
 */
public class SummaryIsoInfoBean {

    private int code;
    private DataDTO data;
    private String message;
    /**
     * Defaults to false when never set, so an unfilled object reads as a failure.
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
         * 0 until setIsoId runs, so a body sent without that call carries 0.
         */
        private long isoId;
        /**
         * content and the other String fields are null until set and are passed on unchanged, with
         * no length or format check.
         */
        private String content;
        private String designPhase;
        /**
         * startTime and endTime are separate strings. Nothing here checks that the end follows the
         * start or that either one parses as a time.
         */
        private String endTime;
        private String engineeringName;
        private String engineeringNum;
        private String majorName;
        private String startTime;

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDesignPhase() {
            return designPhase;
        }

        public void setDesignPhase(String designPhase) {
            this.designPhase = designPhase;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

    }
}
