/*
 * Holds one response envelope (code, success flag, message and one DataDTO) for a design change
 * notice record keyed by isoId. DataDTO stores units, names, numbers, content and two data counts,
 * all as Strings except the long isoId; accessors only store and return fields, with no parsing or
 * validation.
 */
package com.qn.millennium.bean;

public class DesignChangeIsoInfoBean {

    private int code;
    /**
     * Null until setData is called; callers must check it before reading any notice field.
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
     * Static nested holder, so it can be built on its own; each field starts as null, or as 0 for
     * isoId.
     */
    public static class DataDTO {

        /**
         * Build unit and construction unit are distinct fields; setting one leaves the other
         * untouched.
         */
        private String buildUnit;
        private String constructionUnit;
        private String content;
        /**
         * Drawing and notice numbers are identifiers kept as text, so a value such as "007" keeps
         * its leading zeros unchanged.
         */
        private String drawingNum;
        private String engineeringName;
        private String engineeringNum;
        /**
         * Primitive long, so an unset id reads 0, not null.
         */
        private long isoId;
        private String majorName;
        /**
         * noticeName and noticeNum are set separately, and nothing here keeps them consistent with
         * each other.
         */
        private String noticeName;
        private String noticeNum;
        /**
         * Counts stored as Strings: "3" and "12" compare as text with "12" first, so callers
         * needing numeric order or arithmetic must parse them first.
         */
        private String pictureDataCount;
        private String projectLeader;
        private String textDataCount;

        public String getBuildUnit() {
            return buildUnit;
        }

        public void setBuildUnit(String buildUnit) {
            this.buildUnit = buildUnit;
        }

        public String getConstructionUnit() {
            return constructionUnit;
        }

        public void setConstructionUnit(String constructionUnit) {
            this.constructionUnit = constructionUnit;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDrawingNum() {
            return drawingNum;
        }

        public void setDrawingNum(String drawingNum) {
            this.drawingNum = drawingNum;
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

        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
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

        public String getPictureDataCount() {
            return pictureDataCount;
        }

        public void setPictureDataCount(String pictureDataCount) {
            this.pictureDataCount = pictureDataCount;
        }

        public String getProjectLeader() {
            return projectLeader;
        }

        public void setProjectLeader(String projectLeader) {
            this.projectLeader = projectLeader;
        }

        public String getTextDataCount() {
            return textDataCount;
        }

        public void setTextDataCount(String textDataCount) {
            this.textDataCount = textDataCount;
        }
    }
}
