/*
 * Holds one start report for an engineering design job: identifying numbers, contact and institute
 * text, design timing and content, review and approval comments, and two child lists. Apart from
 * id and isoId, every value is kept as a String, including the times and manageLevel, so the text
 * the source sends is stored unchanged. scheduleList starts as null, while the constructor gives
 * detailList an empty ArrayList. detailList borrows its element type from PrincipleIsoInfoBean, so
 * detail rows can move between the two beans without conversion.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

public class StartReportBean {

    /**
     * id : 1
     * isoId : 2
     * engineeringName : H201801
     * engineeringNum : 08佛山
     * manageLevel : 1
     * entrustUnit : 。
     * contacts : 11
     * contactsNum : 22
     * designPhase : 11
     * undertakeInstitute : 11
     * cooperateInstitute : 11
     * projectLeader : 11
     * designStartTime : 11
     * designEndTime : 12
     * designBasis : 11
     * designData : 11
     * designContent : 11
     * designPoint : 11
     * excellencePlan : 1
     * research : 1
     * problemImprovement : 1
     * exterCollaboration : 1
     * reviewComment : 1
     * approvalComment : 1
     * createTime : 1546586107000
     * environment : 2231
     */

    private int id;
    /**
     * The sample value is 2; as an int, a missing key reads 0.
     */
    private int isoId;
    private String engineeringName;
    private String engineeringNum;
    /**
     * The sample shows 1, but the field is a String, so compare it as text, for example
     * "1".equals(getManageLevel()), not as a number.
     */
    private String manageLevel;
    private String entrustUnit;
    private String contacts;
    /**
     * A String, so leading zeros and symbols are kept exactly as sent.
     */
    private String contactsNum;
    private String designPhase;
    private String undertakeInstitute;
    private String cooperateInstitute;
    private String projectLeader;
    /**
     * Start and end times are free text (11 and 12 in the sample); nothing here checks that either
     * one parses or that the start comes before the end.
     */
    private String designStartTime;
    private String designEndTime;
    private String designBasis;
    private String designData;
    private String designContent;
    private String designPoint;
    private String excellencePlan;
    private String research;
    private String problemImprovement;
    private String exterCollaboration;
    /**
     * The review and approval comments are separate strings; setting one never touches the other.
     */
    private String reviewComment;
    private String approvalComment;
    /**
     * The sample is a 13-digit number, but the field is a String, so numeric use needs parsing
     * first, for example Long.parseLong, which throws on text that is not a number.
     */
    private String createTime;
    /**
     * The sample value is 2231, stored as text.
     */
    private String environment;
    /**
     * The constructor does not set it, so it is null until setScheduleList runs; check for null
     * before iterating.
     */
    private List<ScheduleListDTO> scheduleList;
    /**
     * Uses the nested row type of PrincipleIsoInfoBean, so the same row objects can be shared with
     * that bean.
     */
    private List<PrincipleIsoInfoBean.DataDTO.DetailListDTO> detailList;

    /**
     * Gives detailList an empty list so callers can iterate or add rows right away; a later
     * setDetailList(null) removes that guarantee.
     */
    public StartReportBean() {
        detailList = new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsoId() {
        return isoId;
    }

    public void setIsoId(int isoId) {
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

    public String getManageLevel() {
        return manageLevel;
    }

    public void setManageLevel(String manageLevel) {
        this.manageLevel = manageLevel;
    }

    public String getEntrustUnit() {
        return entrustUnit;
    }

    public void setEntrustUnit(String entrustUnit) {
        this.entrustUnit = entrustUnit;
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

    public String getDesignPhase() {
        return designPhase;
    }

    public void setDesignPhase(String designPhase) {
        this.designPhase = designPhase;
    }

    public String getUndertakeInstitute() {
        return undertakeInstitute;
    }

    public void setUndertakeInstitute(String undertakeInstitute) {
        this.undertakeInstitute = undertakeInstitute;
    }

    public String getCooperateInstitute() {
        return cooperateInstitute;
    }

    public void setCooperateInstitute(String cooperateInstitute) {
        this.cooperateInstitute = cooperateInstitute;
    }

    public String getProjectLeader() {
        return projectLeader;
    }

    public void setProjectLeader(String projectLeader) {
        this.projectLeader = projectLeader;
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

    public String getDesignBasis() {
        return designBasis;
    }

    public void setDesignBasis(String designBasis) {
        this.designBasis = designBasis;
    }

    public String getDesignData() {
        return designData;
    }

    public void setDesignData(String designData) {
        this.designData = designData;
    }

    public String getDesignContent() {
        return designContent;
    }

    public void setDesignContent(String designContent) {
        this.designContent = designContent;
    }

    public String getDesignPoint() {
        return designPoint;
    }

    public void setDesignPoint(String designPoint) {
        this.designPoint = designPoint;
    }

    public String getExcellencePlan() {
        return excellencePlan;
    }

    public void setExcellencePlan(String excellencePlan) {
        this.excellencePlan = excellencePlan;
    }

    public String getResearch() {
        return research;
    }

    public void setResearch(String research) {
        this.research = research;
    }

    public String getProblemImprovement() {
        return problemImprovement;
    }

    public void setProblemImprovement(String problemImprovement) {
        this.problemImprovement = problemImprovement;
    }

    public String getExterCollaboration() {
        return exterCollaboration;
    }

    public void setExterCollaboration(String exterCollaboration) {
        this.exterCollaboration = exterCollaboration;
    }

    public String getReviewComment() {
        return reviewComment;
    }

    public void setReviewComment(String reviewComment) {
        this.reviewComment = reviewComment;
    }

    public String getApprovalComment() {
        return approvalComment;
    }

    public void setApprovalComment(String approvalComment) {
        this.approvalComment = approvalComment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public List<ScheduleListDTO> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<ScheduleListDTO> scheduleList) {
        this.scheduleList = scheduleList;
    }

    /**
     * Returns the live list, so calling add() on the result changes this report.
     */
    public List<PrincipleIsoInfoBean.DataDTO.DetailListDTO> getDetailList() {
        return detailList;
    }

    /**
     * Replaces the list reference outright; the list created in the constructor is dropped, not
     * merged.
     */
    public void setDetailList(List<PrincipleIsoInfoBean.DataDTO.DetailListDTO> detailList) {
        this.detailList = detailList;
    }

    /**
     * One schedule row: its own id, a reportId that links it to a report (in the sample, both
     * reportId and the report's id are 1) and a major name.
     */
    public static class ScheduleListDTO {
        /**
         * id : 1
         * reportId : 1
         * majorName : scw
         */

        private int id;
        /**
         * An int with no check that a report with this id exists; it is 0 when absent.
         */
        private int reportId;
        private String majorName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getReportId() {
            return reportId;
        }

        public void setReportId(int reportId) {
            this.reportId = reportId;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }
    }
}
