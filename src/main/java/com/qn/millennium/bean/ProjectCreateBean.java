package com.qn.millennium.bean;

public class ProjectCreateBean {
    private Object teamName;
    private Object createId;
    private Object createType;

    public Object getTeamName() {
        return teamName;
    }

    public Object getCreateId() {
        return createId;
    }

    public Object getCreateType() {
        return createType;
    }

}
