/*
 * Response envelope with code, success, message and a single nested DataDTO record. DataDTO holds
 * the details of a contact document for an engineering project as strings: names and numbers,
 * site, design phase, drawing, leaders, main and copy units, and contact and reply text, plus one
 * long isoId. Readers call getData and then the DataDTO getters. data is null until set, so it
 * must be checked before its getters are used.
 */
package com.qn.millennium.bean;

public class ContactIsoInfoBean {

    private int code;
    /**
     * data holds one DataDTO rather than a list, and it stays null until setData is called.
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

    /**
     * Boolean getter with the is prefix. code and success are separate fields, and nothing here
     * keeps them consistent with each other.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Being a static nested class, it can be created on its own as new
     * ContactIsoInfoBean.DataDTO(), with no envelope instance. Every field has a getter and
     * setter, and none is validated.
     */
    public static class DataDTO {

        private String chiefEngineerBranch;
        private String chiefEngineerDep;
        private String contactContent;
        private String contactName;
        private String contactNum;
        private String designPhase;
        /**
         * Drawing, engineering and contact numbers are stored as strings, so leading zeros or
         * letters are kept exactly as given.
         */
        private String drawingName;
        private String drawingNum;
        private String engineeringName;
        private String engineeringNum;
        private String engineeringSite;
        /**
         * isoId is the only numeric field in this class; it reads 0 when never set, whereas the
         * string fields read null.
         */
        private long isoId;
        private String mainUnit;
        private String majorLeader;
        private String projectLeader;
        /**
         * replyContent is separate from contactContent, and nothing here links the reply to the
         * contact text.
         */
        private String replyContent;

        /**
         * copyUnit is declared apart from the other fields, and its accessors sit between those of
         * contactContent and contactName, but it behaves like every other string field here.
         */
        private String copyUnit;

        public String getChiefEngineerBranch() {
            return chiefEngineerBranch;
        }

        public void setChiefEngineerBranch(String chiefEngineerBranch) {
            this.chiefEngineerBranch = chiefEngineerBranch;
        }

        public String getChiefEngineerDep() {
            return chiefEngineerDep;
        }

        public void setChiefEngineerDep(String chiefEngineerDep) {
            this.chiefEngineerDep = chiefEngineerDep;
        }

        public String getContactContent() {
            return contactContent;
        }

        public void setContactContent(String contactContent) {
            this.contactContent = contactContent;
        }

        public String getCopyUnit() {
            return copyUnit;
        }

        public void setCopyUnit(String copyUnit) {
            this.copyUnit = copyUnit;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactNum() {
            return contactNum;
        }

        public void setContactNum(String contactNum) {
            this.contactNum = contactNum;
        }

        public String getDesignPhase() {
            return designPhase;
        }

        public void setDesignPhase(String designPhase) {
            this.designPhase = designPhase;
        }

        public String getDrawingName() {
            return drawingName;
        }

        public void setDrawingName(String drawingName) {
            this.drawingName = drawingName;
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

        public String getEngineeringSite() {
            return engineeringSite;
        }

        public void setEngineeringSite(String engineeringSite) {
            this.engineeringSite = engineeringSite;
        }

        /**
         * Returns 0 for a record whose isoId was never set, so 0 cannot be told apart from a real
         * id of 0.
         */
        public long getIsoId() {
            return isoId;
        }

        public void setIsoId(long isoId) {
            this.isoId = isoId;
        }

        public String getMainUnit() {
            return mainUnit;
        }

        public void setMainUnit(String mainUnit) {
            this.mainUnit = mainUnit;
        }

        public String getMajorLeader() {
            return majorLeader;
        }

        public void setMajorLeader(String majorLeader) {
            this.majorLeader = majorLeader;
        }

        public String getProjectLeader() {
            return projectLeader;
        }

        public void setProjectLeader(String projectLeader) {
            this.projectLeader = projectLeader;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }
    }
}
