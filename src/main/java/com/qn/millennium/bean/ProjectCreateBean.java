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

}
