/*
 * Wraps the fields of forms 1 and 2 in a code, data, message and success envelope. DataDTO holds a
 * flat set of text fields plus two lists of per-discipline rows. A reader goes through getData()
 * and then the DataDTO getters, or into getScheduleList() and getDetailList() for the rows. Every
 * accessor stores and returns its value unchanged, so any checking of dates, numbers or required
 * fields happens outside this class. Unlike the form 3 to 5 records, DataDTO has no isoId field.
 */
package com.qn.millennium.bean;

import java.util.List;

/**
 * Response envelope of the start report / work outline forms (1 and 2).
 */
public class GetStartReportInfoBean {

    /**
     * Code and success are independent. Success is a primitive, so a reply that omits it reads as
     * false.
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
     * Every scalar field is a String and stays null until set, so a field the reply omits reads
     * back as null, not as an empty string.
     */
    public static class DataDTO {

        /**
         * ApprovalComment and reviewComment are two distinct fields, so swapping their getters
         * moves text between them without any error.
         */
        private String approvalComment;
        private String contacts;
        /**
         * The contact number is text, so leading zeros and signs are kept exactly as given, and no
         * digit check takes place.
         */
        private String contactsNum;
        /**
         * The cooperating and undertaking institutes sit in separate fields, cooperateInstitute
         * here and undertakeInstitute further down, and each is a single name string.
         */
        private String cooperateInstitute;
        /**
         * DesignBasis, designContent, designData and designPoint are four independent free-text
         * fields with no length limit enforced here.
         */
        private String designBasis;
        private String designContent;
        private String designData;
        /**
         * Start and end times are plain strings. No format is imposed, and nothing here checks
         * that the start comes before the end.
         */
        private String designStartTime;
        private String designEndTime;
        private String designPhase;
        private String designPoint;
        /**
         * EngineeringName and engineeringNum share names and types with the header fields of the
         * other form records, so values move between them by plain get and set calls.
         */
        private String engineeringName;
        private String engineeringNum;
        private String entrustUnit;
        private String environment;
        private String excellencePlan;
        /**
         * ExterCollaboration is text, not a flag, so a yes or no answer is stored as whatever
         * string is supplied.
         */
        private String exterCollaboration;
        /**
         * ManageLevel is free text rather than a fixed set of values, so any string is accepted.
         */
        private String manageLevel;
        private String problemImprovement;
        private String projectLeader;
        private String research;
        private String reviewComment;
        private String undertakeInstitute;
        /**
         * The two lists are independent. Each detail row repeats its majorName as text instead of
         * pointing into scheduleList, so keeping the names consistent between them is up to the
         * caller. Either list is null until set, so a loop over it must check first.
         */
        private List<ScheduleListDTO> scheduleList;
        private List<DetailListDTO> detailList;

        public String getApprovalComment() {
            return approvalComment;
        }

        public void setApprovalComment(String approvalComment) {
            this.approvalComment = approvalComment;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContactsNum() {
            return contactsNum;
        }

        public void setContactsNum(String contactsNum) {
            this.contactsNum = contactsNum;
        }

        public String getCooperateInstitute() {
            return cooperateInstitute;
        }

        public void setCooperateInstitute(String cooperateInstitute) {
            this.cooperateInstitute = cooperateInstitute;
        }

        public String getDesignBasis() {
            return designBasis;
        }

        public void setDesignBasis(String designBasis) {
            this.designBasis = designBasis;
        }

        public String getDesignContent() {
            return designContent;
        }

        public void setDesignContent(String designContent) {
            this.designContent = designContent;
        }

        public String getDesignData() {
            return designData;
        }

        public void setDesignData(String designData) {
            this.designData = designData;
        }

        public String getDesignStartTime() {
            return designStartTime;
        }

        public void setDesignStartTime(String designStartTime) {
            this.designStartTime = designStartTime;
        }

        public String getDesignEndTime() {
            return designEndTime;
        }

        public void setDesignEndTime(String designEndTime) {
            this.designEndTime = designEndTime;
        }

        public String getDesignPhase() {
            return designPhase;
        }

        public void setDesignPhase(String designPhase) {
            this.designPhase = designPhase;
        }

        public String getDesignPoint() {
            return designPoint;
        }

        public void setDesignPoint(String designPoint) {
            this.designPoint = designPoint;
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

        public String getEntrustUnit() {
            return entrustUnit;
        }

        public void setEntrustUnit(String entrustUnit) {
            this.entrustUnit = entrustUnit;
        }

        public String getEnvironment() {
            return environment;
        }

        public void setEnvironment(String environment) {
            this.environment = environment;
        }

        public String getExcellencePlan() {
            return excellencePlan;
        }

        public void setExcellencePlan(String excellencePlan) {
            this.excellencePlan = excellencePlan;
        }

        public String getExterCollaboration() {
            return exterCollaboration;
        }

        public void setExterCollaboration(String exterCollaboration) {
            this.exterCollaboration = exterCollaboration;
        }

        public String getManageLevel() {
            return manageLevel;
        }

        public void setManageLevel(String manageLevel) {
            this.manageLevel = manageLevel;
        }

        public String getProblemImprovement() {
            return problemImprovement;
        }

        public void setProblemImprovement(String problemImprovement) {
            this.problemImprovement = problemImprovement;
        }

        public String getProjectLeader() {
            return projectLeader;
        }

        public void setProjectLeader(String projectLeader) {
            this.projectLeader = projectLeader;
        }

        public String getResearch() {
            return research;
        }

        public void setResearch(String research) {
            this.research = research;
        }

        public String getReviewComment() {
            return reviewComment;
        }

        public void setReviewComment(String reviewComment) {
            this.reviewComment = reviewComment;
        }

        public String getUndertakeInstitute() {
            return undertakeInstitute;
        }

        public void setUndertakeInstitute(String undertakeInstitute) {
            this.undertakeInstitute = undertakeInstitute;
        }

        public List<ScheduleListDTO> getScheduleList() {
            return scheduleList;
        }

        public void setScheduleList(List<ScheduleListDTO> scheduleList) {
            this.scheduleList = scheduleList;
        }

        public List<DetailListDTO> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListDTO> detailList) {
            this.detailList = detailList;
        }

        /**
         * One of the six discipline names.
         */
        public static class ScheduleListDTO {

            /**
             * The name is the only field, so a schedule row carries no dates or leader; those live
             * on DetailListDTO.
             */
            private String majorName;

            public String getMajorName() {
                return majorName;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

        }

        /**
         * Discipline leader and its start and end dates.
         */
        public static class DetailListDTO {

            private String majorName;
            /**
             * The leader is a single name string, so one row holds exactly one leader.
             */
            private String majorLeader;
            /**
             * Start and end are plain strings with no format or ordering check, so a row whose end
             * precedes its start is stored as is.
             */
            private String start;
            private String end;

            public String getMajorName() {
                return majorName;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

            public String getMajorLeader() {
                return majorLeader;
            }

            public void setMajorLeader(String majorLeader) {
                this.majorLeader = majorLeader;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

        }
    }
}
