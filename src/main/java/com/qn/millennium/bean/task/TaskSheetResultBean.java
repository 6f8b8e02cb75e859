/*
 * Collects the fields of one task sheet through getters and setters that store and return values
 * as given, with no checks or conversions. These cover task and team ids, sheet numbers, project
 * and contract details, client contacts, four stage time requirements with their responsible
 * persons, survey and technical requirements, and a list of MajorListBean entries. Region and the
 * second contact pair start as empty strings. The other strings start as null and the numeric
 * fields as 0, so code that reads a partly filled bean must handle null for those.
 */
package com.qn.millennium.bean.task;

import java.util.ArrayList;

public class TaskSheetResultBean {
    /**
     * The task and team ids are long, while leaderId further down is an int. Moving a value
     * between them needs a cast, and narrowing a long to an int drops its high bits.
     */
    private long taskId;
    private long teamId;
    /**
     * This is separate from taskType below. The two ints are set and read independently, and
     * nothing here keeps them in step.
     */
    private int type;
    private String taskNum;//任务编号
    private String isoNum;//	ISO编号
    private String engineeringName;//	工程名称
    private String engineeringNum;//工程编号
    /**
     * Region and the two second-contact fields default to empty strings, unlike the other string
     * fields, which stay null until set. Passing null to their setters still replaces the default.
     */
    private String region = "";
    private String entrustedUnit;//委托单位
    private String contractNum;//合同编号
    private String engineeringScope;//工程规模
    private String contacts;//委托方联系人
    private String contactNumber;//委托方联系电话
    /**
     * Together with contactNumberSecond, this is a second contact pair kept apart from contacts
     * and contactNumber. Nothing here copies values between the two pairs.
     */
    private String contactsSecond = "";//落款人
    private String contactNumberSecond = "";//电话
    private String estimatedInvestment;//估算投资
    private int taskType;
    private String designPhase;//设计阶段

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    public String getIsoNum() {
        return isoNum;
    }

    public void setIsoNum(String isoNum) {
        this.isoNum = isoNum;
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

    public String getEntrustedUnit() {
        return entrustedUnit;
    }

    public void setEntrustedUnit(String entrustedUnit) {
        this.entrustedUnit = entrustedUnit;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getEngineeringScope() {
        return engineeringScope;
    }

    public void setEngineeringScope(String engineeringScope) {
        this.engineeringScope = engineeringScope;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getEstimatedInvestment() {
        return estimatedInvestment;
    }

    public void setEstimatedInvestment(String estimatedInvestment) {
        this.estimatedInvestment = estimatedInvestment;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getDesignPhase() {
        return designPhase;
    }

    public void setDesignPhase(String designPhase) {
        this.designPhase = designPhase;
    }

    public String getManagementLevel() {
        return managementLevel;
    }

    public void setManagementLevel(String managementLevel) {
        this.managementLevel = managementLevel;
    }

    public String getProjectLeader() {
        return projectLeader;
    }

    public void setProjectLeader(String projectLeader) {
        this.projectLeader = projectLeader;
    }

    public String getProgrammeStageTime() {
        return programmeStageTime;
    }

    public void setProgrammeStageTime(String programmeStageTime) {
        this.programmeStageTime = programmeStageTime;
    }

    public String getProgrammePersonLiable() {
        return programmePersonLiable;
    }

    public void setProgrammePersonLiable(String programmePersonLiable) {
        this.programmePersonLiable = programmePersonLiable;
    }

    public String getResearchStageTime() {
        return researchStageTime;
    }

    public void setResearchStageTime(String researchStageTime) {
        this.researchStageTime = researchStageTime;
    }

    public String getResearchPersonLiable() {
        return researchPersonLiable;
    }

    public void setResearchPersonLiable(String researchPersonLiable) {
        this.researchPersonLiable = researchPersonLiable;
    }

    public String getDesignStageTime() {
        return designStageTime;
    }

    public void setDesignStageTime(String designStageTime) {
        this.designStageTime = designStageTime;
    }

    public String getDesignPersonLiable() {
        return designPersonLiable;
    }

    public void setDesignPersonLiable(String designPersonLiable) {
        this.designPersonLiable = designPersonLiable;
    }

    public String getDrawingStageTime() {
        return drawingStageTime;
    }

    public void setDrawingStageTime(String drawingStageTime) {
        this.drawingStageTime = drawingStageTime;
    }

    public String getDrawingPersonLiable() {
        return drawingPersonLiable;
    }

    public void setDrawingPersonLiable(String drawingPersonLiable) {
        this.drawingPersonLiable = drawingPersonLiable;
    }

    public String getEngineeringSurvey() {
        return engineeringSurvey;
    }

    public void setEngineeringSurvey(String engineeringSurvey) {
        this.engineeringSurvey = engineeringSurvey;
    }

    public String getEngineeringPoint() {
        return engineeringPoint;
    }

    public void setEngineeringPoint(String engineeringPoint) {
        this.engineeringPoint = engineeringPoint;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean. It is
     * null until setMajorList is called.
     */
    public ArrayList<MajorListBean> getMajorList() {
        return majorList;
    }

    /**
     * Keeps the caller's list without copying, so later edits to that list also change this bean.
     */
    public void setMajorList(ArrayList<MajorListBean> majorList) {
        this.majorList = majorList;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getContactsSecond() {
        return contactsSecond;
    }

    public void setContactsSecond(String contactsSecond) {
        this.contactsSecond = contactsSecond;
    }

    public String getContactNumberSecond() {
        return contactNumberSecond;
    }

    public void setContactNumberSecond(String contactNumberSecond) {
        this.contactNumberSecond = contactNumberSecond;
    }


    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(int leaderId) {
        this.leaderId = leaderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * These fields are declared below the accessors that use them. Java allows this for instance
     * fields referenced inside methods, so the position has no effect on behavior.
     */
    private String managementLevel;//管理级别

    private String projectLeader;//项目负责人

    /**
     * The stage requirements come in four pairs of time and responsible person: programme,
     * research, design and drawing. Each value is a String, so no date or name format is enforced
     * here.
     */
    private String programmeStageTime;//初步规划段阶时间要求
    private String programmePersonLiable;//初步规划段阶时间 负责人

    private String researchStageTime;//研究段阶时间要求
    private String researchPersonLiable;//研究段阶时间 负责人

    private String designStageTime;//方案设计段阶时间要求
    private String designPersonLiable;//方案设计段阶时间 负责人

    private String drawingStageTime;//图纸段阶时间要求
    private String drawingPersonLiable;//图纸段阶时间 负责人

    private String engineeringSurvey;//测量及地灾要求

    private String engineeringPoint;//重点问题技术要求

    private String schedule;

    private int leaderId;
    private String departmentName;
    private String description;
    /**
     * This is a single name for the whole sheet, independent of the majorName inside each
     * MajorListBean held in majorList.
     */
    private String majorName;//专业名称
    private String modify;
    /**
     * Typed as ArrayList rather than List, so setMajorList callers must pass an ArrayList. Each
     * element carries a major name plus ten name fields with matching int ids.
     */
    private ArrayList<MajorListBean> majorList;
    public String getModify() {
        return modify;
    }
    public void setModify(String modify) {
        this.modify = modify;
    }
    public int getTaskType() {
        return taskType;
    }
    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

}
