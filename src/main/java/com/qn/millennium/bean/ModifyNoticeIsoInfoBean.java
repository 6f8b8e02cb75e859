/*
 * The outer class carries an int code, a boolean success and a message around a DataDTO of form
 * fields. Callers read the form through getData() and check success or code themselves, because
 * nothing here relates the two.
 */
package com.qn.millennium.bean;

/**
 * Response envelope (code, data, message, success) of the ISO modification notice (form 10).
 */
public class ModifyNoticeIsoInfoBean {

    private int code;
    private DataDTO data;
    private String message;
    /**
     * Primitive boolean, so an unset success reads false and an unset code reads 0; a caller
     * cannot tell a missing flag from a false one.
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
         * A long, so an unset isoId reads 0; a body built from a fresh DataDTO carries 0 until
         * setIsoId is called.
         */
        private long isoId;
        /**
         * attachment is one String rather than a list.
         */
        private String attachment;
        /**
         * completionTime is plain text; no date format or ordering check is done here.
         */
        private String completionTime;
        private String engineeringName;
        /**
         * engineeringNumNew and engineeringNumOld are independent fields; nothing here requires
         * them to differ or to both be present.
         */
        private String engineeringNumNew;
        private String engineeringNumOld;
        /**
         * Free text, stored exactly as passed, with no length limit here.
         */
        private String modifyOpinions;
        private String projectLeader;
        private String station;

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public String getCompletionTime() {
            return completionTime;
        }

        public void setCompletionTime(String completionTime) {
            this.completionTime = completionTime;
        }

        public String getEngineeringName() {
            return engineeringName;
        }

        public void setEngineeringName(String engineeringName) {
            this.engineeringName = engineeringName;
        }

        public String getEngineeringNumNew() {
            return engineeringNumNew;
        }

        public void setEngineeringNumNew(String engineeringNumNew) {
            this.engineeringNumNew = engineeringNumNew;
        }

        public String getEngineeringNumOld() {
            return engineeringNumOld;
        }

        public void setEngineeringNumOld(String engineeringNumOld) {
            this.engineeringNumOld = engineeringNumOld;
        }

        public String getModifyOpinions() {
            return modifyOpinions;
        }

        public void setModifyOpinions(String modifyOpinions) {
            this.modifyOpinions = modifyOpinions;
        }

        public String getProjectLeader() {
            return projectLeader;
        }

        public void setProjectLeader(String projectLeader) {
            this.projectLeader = projectLeader;
        }

        public String getStation() {
            return station;
        }

        public void setStation(String station) {
            this.station = station;
        }

    }
}
