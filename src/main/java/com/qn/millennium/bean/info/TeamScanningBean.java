/*
 * Holds a single teamNum string through a getter and setter, with no validation.
 */
package com.qn.millennium.bean.info;

public class TeamScanningBean {

    private String teamNum;

    public String getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }
}
