/*
 * Stores one message-list entry as strings, plus a special-attention flag and a local avatar path,
 * with plain accessors and a toString over most fields. Four fields start as empty strings while
 * the other strings start null, which changes what toString and callers see on a fresh object.
 */
package com.qn.millennium.bean;

public class InformationBean {
    private String infoHead;
    /**
     * Starts as an empty string, not null, so a fresh object can be read without a null check;
     * setting null still replaces it.
     */
    private String infoNumber = "";
    private String infoName;
    private String information;
    private String infoTime;
    private String toId;
    private String toType;
    private String account;
    /**
     * primacy, disturb and showName share the empty-string default, so a fresh object's toString
     * shows primacy='' but account='null'.
     */
    private String primacy = "";
    private String disturb = "";
    private String showName = "";
    /**
     * isFriend is a String, not a boolean, so no true/false conversion happens here.
     */
    private String isFriend;
    private String team;
    private String teamName;
    /**
     * toSpecific is a separate String from the boolean isSpecific below; setting one never changes
     * the other.
     */
    private String toSpecific;

    //特别关注
    private boolean isSpecific;

    //	本地头像路径
    private String localInfoHeadPath;

    public String getInfoHead() {
        return infoHead;
    }

    public void setInfoHead(String infoHead) {
        this.infoHead = infoHead;
    }

    public String getInfoNumber() {
        return infoNumber;
    }

    public void setInfoNumber(String infoNumber) {
        this.infoNumber = infoNumber;
    }

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getInfoTime() {
        return infoTime;
    }

    public void setInfoTime(String infoTime) {
        this.infoTime = infoTime;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToType() {
        return toType;
    }

    public void setToType(String toType) {
        this.toType = toType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPrimacy() {
        return primacy;
    }

    public void setPrimacy(String primacy) {
        this.primacy = primacy;
    }

    public String getDisturb() {
        return disturb;
    }

    public void setDisturb(String disturb) {
        this.disturb = disturb;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getToSpecific() {
        return toSpecific;
    }

    public void setToSpecific(String toSpecific) {
        this.toSpecific = toSpecific;
    }

    /**
     * The boolean accessor pair is named isSpecific/setSpecific, so the bean property is specific,
     * not isSpecific.
     */
    public boolean isSpecific() {
        return isSpecific;
    }

    /**
     * Assigns without this. because the parameter name differs from the field.
     */
    public void setSpecific(boolean specific) {
        isSpecific = specific;
    }

    public String getLocalInfoHeadPath() {
        return localInfoHeadPath;
    }

    public void setLocalInfoHeadPath(String localInfoHeadPath) {
        this.localInfoHeadPath = localInfoHeadPath;
    }

    /**
     * Every field except isSpecific is printed, each wrapped in single quotes; a null field
     * appears as 'null', which cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "InformationBean{" +
                "infoHead='" + infoHead + '\'' +
                ", infoNumber='" + infoNumber + '\'' +
                ", infoName='" + infoName + '\'' +
                ", information='" + information + '\'' +
                ", infoTime='" + infoTime + '\'' +
                ", toId='" + toId + '\'' +
                ", toType='" + toType + '\'' +
                ", account='" + account + '\'' +
                ", primacy='" + primacy + '\'' +
                ", disturb='" + disturb + '\'' +
                ", showName='" + showName + '\'' +
                ", isFriend='" + isFriend + '\'' +
                ", team='" + team + '\'' +
                ", teamName='" + teamName + '\'' +
                ", toSpecific='" + toSpecific + '\'' +
                ", localInfoHeadPath='" + localInfoHeadPath + '\'' +
                '}';
    }
}
