/*
 * Holds a team's number, name and picture reference as found by a search; the number is a long and
 * the two strings are returned as set.
 */
package com.qn.millennium.bean.info;

/**
 * A team found by the address book search.
 */
public class MailSearchReturnBean2 {

    private long teamNum;
    private String teamName;
    private String teamPic;

    public long getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(long teamNum) {
        this.teamNum = teamNum;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamPic() {
        return teamPic;
    }

    public void setTeamPic(String teamPic) {
        this.teamPic = teamPic;
    }

}
