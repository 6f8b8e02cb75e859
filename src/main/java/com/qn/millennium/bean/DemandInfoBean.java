/*
 * Carries one demand record (ids, publisher data, times, money and descriptive strings, a list of
 * material entries and a progress info object) on top of whatever CommonMultiBean contributes.
 * Almost all accessors are plain pass-throughs; the charge getter is the exception, converting on
 * read rather than on write, so the stored value and what callers see can differ.
 */
package com.qn.millennium.bean;

import com.qn.millennium.utils.MessageUtils;

import java.util.List;

public class DemandInfoBean extends CommonMultiBean {
    private long id;

    private String projectPublishTime;

    /**
     * Deadline text exactly as set; the field and its accessors share this spelling, so renaming
     * any of them changes the property name the getter and setter expose.
     */
    private String projectDeadlin;

    private String contract;//合同信息

    private String projectDescribe;

    /**
     * Money amount kept as a string with no conversion on read, unlike desginCharge.
     */
    private String trustMoney;

    private String projectName;

    private String publisherPhone;//发布者手机号

    public String getPublisherPhone() {
        return publisherPhone;
    }

    public void setPublisherPhone(String publisherPhone) {
        this.publisherPhone = publisherPhone;
    }

    private String projectClassify;

    private String projectMajor;//专业名称

    private String projectLocation;//项目所在地

    private String projectReferenceMaterial;

    /**
     * Stored raw; any formatting happens only inside getDesginCharge, never in the setter.
     */
    private String desginCharge;

    private int tenderType;

    /**
     * Independent of isNuder below: two int fields, both 0 by default, each with its own getter
     * and setter, so a value set through one is never visible through the other.
     */
    private int isnuder;

    private int isNuder;

    private long projectPublisherId;

    private int projectPublisherType;

    private int tendererNum;

    private int trust;

    private int projectPeriods;

    /**
     * Same split as isnuder/isNuder: isdelete and isDelete are separate fields, and a caller must
     * read the one its data was written to.
     */
    private int isdelete;

    private int isDelete;

    private String deliveryTime;

    private String underCase;

    /**
     * materialList and info are public with no accessors, so they are read and written directly
     * and stay null until assigned.
     */
    public List<SubjectDetailsBean.MaterialListBean> materialList;

    public DemandProgressBean.DataBean.InfoBean info;

    public String getProjectMajor() {
        return projectMajor;
    }

    public void setProjectMajor(String projectMajor) {
        this.projectMajor = projectMajor;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getProjectPublisherType() {
        return projectPublisherType;
    }

    public void setProjectPublisherType(int projectPublisherType) {
        this.projectPublisherType = projectPublisherType;
    }

    public long getProjectPublisherId() {
        return projectPublisherId;
    }

    public void setProjectPublisherId(long projectPublisherId) {
        this.projectPublisherId = projectPublisherId;
    }

    public String getProjectClassify() {
        return projectClassify;
    }

    public void setProjectClassify(String projectClassify) {
        this.projectClassify = projectClassify;
    }

    public String getDesginCharge() {
        // Returns whatever MessageUtils.parseDoubleStrWithE yields for the stored text, including
        // when that text is null. Any Exception it throws is printed and swallowed, and the stored
        // string is returned unchanged, so callers get either the helper's result or the raw value
        // and never an Exception from this getter.
        try {
            return MessageUtils.parseDoubleStrWithE(desginCharge);
        } catch (Exception e) {
            e.printStackTrace();
            return desginCharge;
        }
    }

    /**
     * Stores the value as given; reads go through the helper on every call, so getDesginCharge
     * returns the helper's output rather than this exact string unless the helper throws.
     */
    public void setDesginCharge(String desginCharge) {
        this.desginCharge = desginCharge;
    }

    public String getProjectDescribe() {
        return projectDescribe;
    }

    public void setProjectDescribe(String projectDescribe) {
        this.projectDescribe = projectDescribe;
    }

    public String getProjectLocation() {
        return projectLocation;
    }

    public void setProjectLocation(String projectLocation) {
        this.projectLocation = projectLocation;
    }

    public String getProjectReferenceMaterial() {
        return projectReferenceMaterial;
    }

    public void setProjectReferenceMaterial(String projectReferenceMaterial) {
        this.projectReferenceMaterial = projectReferenceMaterial;
    }

    public String getProjectPublishTime() {
        return projectPublishTime;
    }

    public void setProjectPublishTime(String projectPublishTime) {
        this.projectPublishTime = projectPublishTime;
    }

    public String getProjectDeadlin() {
        return projectDeadlin;
    }

    public void setProjectDeadlin(String projectDeadlin) {
        this.projectDeadlin = projectDeadlin;
    }

    public int getIsnuder() {
        return isnuder;
    }

    public void setIsnuder(int isnuder) {
        this.isnuder = isnuder;
    }

    public int getTenderType() {
        return tenderType;
    }

    public void setTenderType(int tenderType) {
        this.tenderType = tenderType;
    }

    public int getTendererNum() {
        return tendererNum;
    }

    public void setTendererNum(int tendererNum) {
        this.tendererNum = tendererNum;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public int getTrust() {
        return trust;
    }

    public void setTrust(int trust) {
        this.trust = trust;
    }

    public String getTrustMoney() {
        return trustMoney;
    }

    public void setTrustMoney(String trustMoney) {
        this.trustMoney = trustMoney;
    }

    public int getProjectPeriods() {
        return projectPeriods;
    }

    public void setProjectPeriods(int projectPeriods) {
        this.projectPeriods = projectPeriods;
    }

    public int getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public int getIsNuder() {
        return isNuder;
    }

    public void setIsNuder(int isNuder) {
        this.isNuder = isNuder;
    }

    public String getUnderCase() {
        return underCase;
    }

    public void setUnderCase(String underCase) {
        this.underCase = underCase;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
