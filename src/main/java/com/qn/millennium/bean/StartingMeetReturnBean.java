/*
 * Describes one meeting row: theme, startTime and meetType as strings, an int countUser, a text
 * userNameStr and a long id. countUser is set separately from userNameStr, so nothing here keeps
 * the two consistent.
 */
package com.qn.millennium.bean;

public class StartingMeetReturnBean {
    private String theme;
    private int countUser;
    private String userNameStr;
    /**
     * startTime is text rather than a parsed time and holds whatever the setter received.
     */
    private String startTime;
    /**
     * id defaults to 0 when never set.
     */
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

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setCountUser(int countUser) {
        this.countUser = countUser;
    }

    public void setUserNameStr(String userNameStr) {
        this.userNameStr = userNameStr;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMeetType(String meetType) {
        this.meetType = meetType;
    }
}
