/*
 * Holds one contacts-search result: a group name plus two member lists of different element types,
 * MailSearchReturnBean for group members and MailSearchReturnBean2 from the info subpackage for
 * contacts. Nothing is computed; the values are only stored and returned.
 */
package com.qn.millennium.bean;

import com.qn.millennium.bean.info.MailSearchReturnBean2;

import java.util.ArrayList;

/**
 * 通讯录搜索返回结果
 */
public class MailSearchBean {
    /**
     * 群名称
     */
    private String groupName;
    /**
     * 群成员信息
     */
    private ArrayList<MailSearchReturnBean> groupMember;
    /**
     * 联系人信息
     */
    private ArrayList<MailSearchReturnBean2> teamMember;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this bean; it is null until
     * a list is set.
     */
    public ArrayList<MailSearchReturnBean> getGroupMember() {
        return groupMember;
    }

    public void setGroupMember(ArrayList<MailSearchReturnBean> groupMember) {
        this.groupMember = groupMember;
    }

    public ArrayList<MailSearchReturnBean2> getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(ArrayList<MailSearchReturnBean2> teamMember) {
        this.teamMember = teamMember;
    }
}
