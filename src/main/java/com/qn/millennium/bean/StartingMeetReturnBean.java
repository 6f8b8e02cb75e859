package com.qn.millennium.bean;

public class StartingMeetReturnBean {
    private String theme;
    private int countUser;
    private String userNameStr;
    private String startTime;
    private long id;
    private String meetType;

    public String getTheme() {
        return theme;
    }

    public int getCountUser() {
        return countUser;
    }

    public String getUserNameStr() {
        return userNameStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getId() {
        return id;
    }

    public String getMeetType() {
        return meetType;
    }

}
