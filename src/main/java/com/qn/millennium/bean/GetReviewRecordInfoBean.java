/*
 * Wraps the form 4 record in a code, data, message and success envelope. DataDTO carries the
 * engineering header, the design phase and the review details, all as plain strings except the
 * long isoId. Values pass through unchanged, since no accessor checks or converts them.
 */
package com.qn.millennium.bean;

/**
 * Response envelope (code, data, message, success) of the ISO review record (form 4).
 */
public class GetReviewRecordInfoBean {

    /**
     * Code and success are separate fields. Success is a primitive that reads false when the reply
     * omits it, so an absent flag looks like a failure.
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
         * The id stays 0 until setIsoId runs, so a save body built without it carries 0.
         */
        private long isoId;
        private String designPhase;
        private String engineeringName;
        private String engineeringNum;
        private String implement;
        /**
         * Participant is one string, not a list, so any number of participants has to fit into
         * that single text value.
         */
        private String participant;
        private String reviewComment;
        private String reviewContent;
        /**
         * The date is held as text with no format enforced, so the class neither parses nor checks
         * it.
         */
        private String reviewDate;
        /**
         * ReviewForm is free text, and no set of allowed values is enforced here.
         */
        private String reviewForm;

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

        public String getImplement() {
            return implement;
        }

        public void setImplement(String implement) {
            this.implement = implement;
        }

        public String getParticipant() {
            return participant;
        }

        public void setParticipant(String participant) {
            this.participant = participant;
        }

        public String getReviewComment() {
            return reviewComment;
        }

        public void setReviewComment(String reviewComment) {
            this.reviewComment = reviewComment;
        }

        public String getReviewContent() {
            return reviewContent;
        }

        public void setReviewContent(String reviewContent) {
            this.reviewContent = reviewContent;
        }

        public String getReviewDate() {
            return reviewDate;
        }

        public void setReviewDate(String reviewDate) {
            this.reviewDate = reviewDate;
        }

        public String getReviewForm() {
            return reviewForm;
        }

        public void setReviewForm(String reviewForm) {
            this.reviewForm = reviewForm;
        }

    }
}
