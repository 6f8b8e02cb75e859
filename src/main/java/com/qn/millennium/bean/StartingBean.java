/*
 * Holds one meeting-list header: whose meetings are shown, how many there are, and the names of
 * the attendees.
 */
package com.qn.millennium.bean;

import java.util.List;

public class StartingBean {

    /**
     * whoseMeeting : 我的会议 list["全部","自立的会议"]
     * number : 12 会议条数
     * membersMeeting : 参会人员 list["我","我1"]
     */

    private String whoseMeeting;
    /**
     * Set by the caller and not derived from membersMeeting, so the two can differ.
     */
    private int number;
    private List<String> membersMeeting;

    /**
     * Stores the given list itself, not a copy, so later changes made by the caller show up here;
     * a null list is stored as null.
     */
    public StartingBean(String whoseMeeting, int number, List<String> membersMeeting) {
        this.whoseMeeting = whoseMeeting;
        this.number = number;
        this.membersMeeting = membersMeeting;
    }

    public String getWhoseMeeting() {
        return whoseMeeting;
    }

    public void setWhoseMeeting(String whoseMeeting) {
        this.whoseMeeting = whoseMeeting;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<String> getMembersMeeting() {
        return membersMeeting;
    }

    public void setMembersMeeting(List<String> membersMeeting) {
        this.membersMeeting = membersMeeting;
    }
}
