/*
 * Holds a service response as plain fields: a numeric code, a message, a success flag and a nested
 * DataDTO with the form's fields. Every member is a bare getter or setter with no checks, so
 * whatever a caller or a deserializer sets is returned unchanged, including null. The outer object
 * and DataDTO are filled independently, and getData returns null until setData has been called.
 */
package com.qn.millennium.bean;

/**
 * Response envelope (code, data, message, success) of the ISO construction service record (form 21).
 */
public class BuildServiceIsoInfoBean {

    /**
     * Nothing here ties code and success together, so a caller has to read both.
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
         * isoId is a primitive long, so it reads 0 until it is set, never null; every other field
         * is a String and starts as null.
         */
        private long isoId;
        private String buildUnit;
        private String content;
        private String engineeringName;
        private String engineeringNum;
        private String number;
        /**
         * time is kept as a String, so no date parsing or format check happens here.
         */
        private String time;

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getBuildUnit() {
            return buildUnit;
        }

        public void setBuildUnit(String buildUnit) {
            this.buildUnit = buildUnit;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

    }
}
