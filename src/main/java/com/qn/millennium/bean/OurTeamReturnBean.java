package com.qn.millennium.bean;

public class OurTeamReturnBean {
    private String teamName;
    private String teamProfile;
    private long id;

    public String getTeamName() {
        return teamName;
    }

    public String getTeamProfile() {
        return teamProfile;
    }

    public long getId() {
        return id;
    }

}
