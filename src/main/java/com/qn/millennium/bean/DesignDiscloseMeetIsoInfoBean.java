/*
 * Carries the ISO design disclosure meeting record both ways: a fetch returns it wrapped in the
 * envelope, and the inner DataDTO goes back out on save. Callers read getData() after checking the
 * envelope, edit the fields and send the DTO. Apart from isoId, every record field is a plain
 * string, and nothing here checks formats or required fields.
 */
package com.qn.millennium.bean;

/**
 * Response envelope (code, data, message, success) of the ISO design disclosure meeting record (form 12).
 */
public class DesignDiscloseMeetIsoInfoBean {

    /**
     * code and success are separate fields, so checking one does not tell a caller the other; they
     * read 0 and false until set.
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
         * isoId is a primitive long, so a freshly built DataDTO reads 0 until setIsoId is called;
         * a save body built from scratch carries 0 unless the id is copied in.
         */
        private long isoId;
        private String designPhase;
        private String engineeringName;
        private String engineeringNum;
        private String engineeringSite;
        private String meetingContent;
        /**
         * meetingTime is held as unparsed text, so its format is whatever the caller puts in.
         */
        private String meetingTime;
        private String participant;

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getDesignPhase() {
            return designPhase;
        }

        public void setDesignPhase(String designPhase) {
            this.designPhase = designPhase;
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

        public String getEngineeringSite() {
            return engineeringSite;
        }

        public void setEngineeringSite(String engineeringSite) {
            this.engineeringSite = engineeringSite;
        }

        public String getMeetingContent() {
            return meetingContent;
        }

        public void setMeetingContent(String meetingContent) {
            this.meetingContent = meetingContent;
        }

        public String getMeetingTime() {
            return meetingTime;
        }

        public void setMeetingTime(String meetingTime) {
            this.meetingTime = meetingTime;
        }

        public String getParticipant() {
            return participant;
        }

        public void setParticipant(String participant) {
            this.participant = participant;
        }

    }
}
