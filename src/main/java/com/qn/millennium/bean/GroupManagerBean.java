/*
 * Pairs a display title with an int group id through plain getter and setter pairs.
 */
package com.qn.millennium.bean;

public class GroupManagerBean {
    private String title;
    /**
     * An unset id reads as 0.
     */
    private int groupId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

}
