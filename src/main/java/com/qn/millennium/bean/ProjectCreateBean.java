/*
 * Holds a team name with a long createId and an int createType. Both numbers read 0 until set, and
 * every field is stored and returned unchanged with no validation.
 */
package com.qn.millennium.bean;

public class ProjectCreateBean {
    private String teamName;
    private long createId;
    private int createType;

    public String getTeamName() {
        return teamName;
    }

    public long getCreateId() {
        return createId;
    }

    public int getCreateType() {
        return createType;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setCreateId(long createId) {
        this.createId = createId;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }
}
