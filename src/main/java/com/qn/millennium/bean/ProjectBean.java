/*
 * Carries a team's project summary: member count, a result code, team type, remarks, notice text,
 * time and picture, and a list of ProjectReturnBean entries. It implements Serializable, and the
 * list is held as an ArrayList of ProjectReturnBean, which also implements Serializable. Accessors
 * store and return values as given.
 */
package com.qn.millennium.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectBean implements Serializable {

    private int memberNum;
    /**
     * result and teamType are bare ints that start at 0 and take any value without a range check.
     */
    private int result;
    private String teamRemark;
    /**
     * Initialized to an empty string, so getNoticeInfo returns "" rather than null until a setter
     * stores something else, null included.
     */
    private String noticeInfo="";
    /**
     * Null until setData runs; the setter keeps the caller's list reference, so later changes to
     * that list appear here.
     */
    private ArrayList<ProjectReturnBean> data;
    private String  noticeRemark;
    private String  noticeTime;
    private String  noticePic;
    private int    teamType;

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getTeamRemark() {
        return teamRemark;
    }

    public void setTeamRemark(String teamRemark) {
        this.teamRemark = teamRemark;
    }

    public String getNoticeInfo() {
        return noticeInfo;
    }

    public void setNoticeInfo(String noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public ArrayList<ProjectReturnBean> getData() {
        return data;
    }

    public void setData(ArrayList<ProjectReturnBean> data) {
        this.data = data;
    }

    public String getNoticeRemark() {
        return noticeRemark;
    }

    public void setNoticeRemark(String noticeRemark) {
        this.noticeRemark = noticeRemark;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getNoticePic() {
        return noticePic;
    }

    public void setNoticePic(String noticePic) {
        this.noticePic = noticePic;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }
}
