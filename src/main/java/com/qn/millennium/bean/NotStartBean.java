/*
 * Holds a summary of one meeting that has not started: whose it is, a count, a list of member
 * names and a start-time text, all given at once to the single constructor.
 */
package com.qn.millennium.bean;

import java.util.List;

public class NotStartBean {
    private String whoseMeeting;
    /**
     * 参加会议数量
     */
    private int number;
    /**
     * 参加会议人员名单
     */

    private List<String> membersMeeting;
    /**
     * 会议多长时间开始
     */
    private String minuteStart;

    public NotStartBean(String whoseMeeting, int number, List<String> membersMeeting, String minuteStart) {
        this.whoseMeeting = whoseMeeting;
        // Stored as passed and not tied to membersMeeting.size(); a caller passing 3 with a
        // two-name list keeps both values exactly as given.
        this.number = number;
        this.membersMeeting = membersMeeting;
        this.minuteStart = minuteStart;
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

    public String getMinuteStart() {
        return minuteStart;
    }

    public void setMinuteStart(String minuteStart) {
        this.minuteStart = minuteStart;
    }
}
