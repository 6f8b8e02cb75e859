/*
 * A mutable record of text fields, two numeric ids and two lists, each private field exposed
 * through a plain getter and setter pair. No setter validates, trims or parses its argument, so
 * whatever a caller stores is returned unchanged. The two list fields start as empty ArrayLists,
 * so a freshly built instance never returns null from either list getter. A setter called with
 * null makes the matching getter return null afterwards. The list getters hand back the stored
 * list itself, so adding to or clearing it changes this object's state.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;
import java.util.List;

public class UpdateStartReportBean {

    /**
     * Declared as int, while isoId below is a long, so values past Integer.MAX_VALUE fit only in
     * isoId.
     */
    private int id;
    /**
     * The widest id held here; setIsoId accepts any long, including zero or negative values.
     */
    private long isoId;
    private String engineeringName;
    private String engineeringNum;
    private String manageLevel;
    private String entrustUnit;
    private String contacts;
    private String contactsNum;
    private String designPhase;
    private String undertakeInstitute;
    private String cooperateInstitute;
    private String projectLeader;
    /**
     * Kept as a raw String: no format is enforced and nothing compares it with designEndTime, so
     * an end before the start is stored as given.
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
    private String reviewComment;
    private String approvalComment;
    /**
     * Stored as text like the design times, with no parsing or default; it stays null until
     * setCreateTime is called.
     */
    private String createTime;
    private String environment;
    /**
     * Created eagerly so callers can add entries without a null check; replaced wholesale, not
     * merged, by setScheduleList.
     */
    private List<String> scheduleList = new ArrayList<>();
    /**
     * Element type is the nested DetailListDTO declared inside PrincipleIsoInfoBean.DataDTO, so
     * changing that nested type changes the shape of this list.
     */
    private List<PrincipleIsoInfoBean.DataDTO.DetailListDTO> detailList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    /**
     * Returns the live list, so a caller that adds an entry to the result adds it to this bean.
     */
    public List<String> getScheduleList() {
        return scheduleList;
    }

    /**
     * Swaps in the caller's list reference; later edits made through either reference show up in
     * both.
     */
    public void setScheduleList(List<String> scheduleList) {
        this.scheduleList = scheduleList;
    }

    /**
     * Returns the stored list itself, so a caller can fill or clear the details in place.
     */
    public List<PrincipleIsoInfoBean.DataDTO.DetailListDTO> getDetailList() {
        return detailList;
    }

    /**
     * Accepts null, after which getDetailList returns null rather than the empty list it started
     * with.
     */
    public void setDetailList(List<PrincipleIsoInfoBean.DataDTO.DetailListDTO> detailList) {
        this.detailList = detailList;
    }


}
