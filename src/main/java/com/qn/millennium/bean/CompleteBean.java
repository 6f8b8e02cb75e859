/*
 * Describes a completed meeting: whose it is, a number, a list of members and a cminute string.
 * All four values are passed to the one constructor and can be changed later through setters.
 */
package com.qn.millennium.bean;

import java.util.List;

public class CompleteBean {
    private String whoseMeeting;
    private int number;
    private List<String> membersMeeting;
    private String cminute;
    /**
     * The member list is stored by reference, so later changes to the caller's list show through
     * getMembersMeeting. No argument is checked for null, and there is no no-argument constructor.
     */
    public CompleteBean(String whoseMeeting, int number, List<String> membersMeeting, String cminute) {
        this.whoseMeeting = whoseMeeting;
        this.number = number;
        this.membersMeeting = membersMeeting;
        this.cminute = cminute;
    }

    public String getWhoseMeeting() {
        return whoseMeeting;
    }

    public void setWhoseMeeting(String whoseMeeting) {
        this.whoseMeeting = whoseMeeting;
    }

    /**
     * number is a separate int and is not derived from the member list, so it can differ from
     * membersMeeting.size().
     */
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

    public String getCminute() {
        return cminute;
    }

    public void setCminute(String cminute) {
        this.cminute = cminute;
    }


}
