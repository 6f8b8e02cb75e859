/*
 * Holds a group id, its name, an int count and a GroupUserBean of members, with count kept as its
 * own field.
 */
package com.qn.millennium.bean;

/**
 * One address book group.
 */
public class MailListReturnBean {

    private int id;
    private String groupName;
    /**
     * Nothing here keeps count equal to the size of member's list, so the two can disagree, for
     * example count 3 with 2 entries.
     */
    private int count;
    private GroupUserBean member;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public GroupUserBean getMember() {
        return member;
    }

    public void setMember(GroupUserBean member) {
        this.member = member;
    }

}
