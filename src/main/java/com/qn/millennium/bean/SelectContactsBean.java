/*
 * Describes one contact group: its name, a count, and a SelectMemberBean that holds the members.
 * The count is set on its own and is not derived from the member list, so the two can disagree.
 */
package com.qn.millennium.bean;

public class SelectContactsBean {
    private String groupName;
    private int count;
    private SelectMemberBean member;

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

    public SelectMemberBean getMember() {
        return member;
    }

    public void setMember(SelectMemberBean member) {
        this.member = member;
    }

}
