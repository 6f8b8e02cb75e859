/*
 * Holds a service response with a code, a message, a success flag and a nested DataDTO of form
 * fields. All members are plain getters and setters, so values pass through unchanged and unset
 * fields read as null, 0 or false. DataDTO keeps every count as a String, so any arithmetic or
 * numeric check on those counts must parse the text first.
 */
package com.qn.millennium.bean;

/**
 * Response envelope (code, data, message, success) of the ISO confirmation sheet (form 18).
 */
public class ConfirmIsoInfoBean {

    /**
     * A primitive int, so a response object built without a code reads 0 here.
     */
    private int code;
    private DataDTO data;
    private String message;
    /**
     * A primitive boolean, false until set and never derived from code.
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
         * A primitive long, so an unset isoId reads 0 rather than null.
         */
        private long isoId;
        private String contactReason;
        private String content;
        /**
         * drawingCount, textCount and otherCount are Strings, so a value like "12" stays text, and
         * an empty or non-numeric entry is kept exactly as given.
         */
        private String drawingCount;
        private String engineeringName;
        private String engineeringNum;
        /**
         * fileInfo is a single String; no list or other structure is imposed on it here.
         */
        private String fileInfo;
        private String otherContent;
        private String otherCount;
        private String remark;
        /**
         * submitTime is free text; no date format is checked or converted.
         */
        private String submitTime;
        private String textCount;
        /**
         * version is a String, so a value such as 1.0 is held as text and never compared
         * numerically here.
         */
        private String version;

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getContactReason() {
            return contactReason;
        }

        public void setContactReason(String contactReason) {
            this.contactReason = contactReason;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDrawingCount() {
            return drawingCount;
        }

        public void setDrawingCount(String drawingCount) {
            this.drawingCount = drawingCount;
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

        public String getFileInfo() {
            return fileInfo;
        }

        public void setFileInfo(String fileInfo) {
            this.fileInfo = fileInfo;
        }

        public String getOtherContent() {
            return otherContent;
        }

        public void setOtherContent(String otherContent) {
            this.otherContent = otherContent;
        }

        public String getOtherCount() {
            return otherCount;
        }

        public void setOtherCount(String otherCount) {
            this.otherCount = otherCount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getTextCount() {
            return textCount;
        }

        public void setTextCount(String textCount) {
            this.textCount = textCount;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

    }
}
