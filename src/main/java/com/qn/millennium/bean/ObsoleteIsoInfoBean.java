/*
 * Models the reply for the void-notice form. The envelope fields code, message and success sit
 * beside a nested DataDTO holding the form's fields. Per the nested class comment, the same
 * DataDTO goes back out as the save body once isoId is filled in, so reading and saving share one
 * object. No method here relates code to success; each is stored exactly as given.
 */
package com.qn.millennium.bean;

/**
 * Response envelope (code, data, message, success) of the ISO void notice (form 10).
 */
public class ObsoleteIsoInfoBean {

    private int code;
    /**
     * data is null until setData runs, and getData then returns null, so callers must check it
     * before reading any form field.
     */
    private DataDTO data;
    private String message;
    /**
     * boolean success defaults to false, so an envelope whose success was never set reads as a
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
         * isoId is a long that defaults to 0, so a DataDTO saved without a call to setIsoId
         * carries 0.
         */
        private long isoId;
        private String engineeringName;
        private String engineeringNum;
        private String noticeName;
        private String noticeNum;
        private String obsoleteDrawing;
        /**
         * reason and the other text fields are stored exactly as set, null included. No trimming
         * or length check happens here.
         */
        private String reason;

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

        public String getNoticeName() {
            return noticeName;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }

        public String getNoticeNum() {
            return noticeNum;
        }

        public void setNoticeNum(String noticeNum) {
            this.noticeNum = noticeNum;
        }

        public String getObsoleteDrawing() {
            return obsoleteDrawing;
        }

        public void setObsoleteDrawing(String obsoleteDrawing) {
            this.obsoleteDrawing = obsoleteDrawing;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

    }
}
