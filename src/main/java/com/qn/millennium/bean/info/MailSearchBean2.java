/*
 * Holds one result group of the address-book search: a group name, a title, a count and the
 * MailSearchReturnBean members, each stored and returned unchanged.
 */
package com.qn.millennium.bean.info;

import com.qn.millennium.bean.MailSearchReturnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A search result group shown in the list (name, members).
 */
public class MailSearchBean2 {

    private String groupName;
    private String title;
    /**
     * number is set on its own and is not read from groupMember's size, so the two can differ.
     */
    private int number;
    /** @import com.qn.millennium.bean.MailSearchReturnBean */
    private ArrayList<MailSearchReturnBean> groupMember;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public ArrayList<MailSearchReturnBean> getGroupMember() {
        return groupMember;
    }

    /**
     * Takes an ArrayList, not any List, and stores the caller's list itself, so later changes to
     * that list show up here.
     */
    public void setGroupMember(ArrayList<MailSearchReturnBean> groupMember) {
        this.groupMember = groupMember;
    }

}
