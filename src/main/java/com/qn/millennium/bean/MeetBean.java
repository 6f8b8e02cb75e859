/*
 * Pairs a long userId with an int userType, the same two types used for users in LoginBean and
 * MailSearchReturnBean.
 */
package com.qn.millennium.bean;

/**
 * A meeting participant sent when booking a meeting.
 */
public class MeetBean {

    private long userId;
    private int userType;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

}
