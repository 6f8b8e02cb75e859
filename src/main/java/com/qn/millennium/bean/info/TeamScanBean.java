/*
 * Holds the fields of a team lookup: number, name, member count, an int result and a String array.
 * isInTeam and isFull are Strings rather than booleans, so callers compare text themselves.
 * Accessors store and return values with no checks.
 */
package com.qn.millennium.bean.info;

public class TeamScanBean {

    private String teamNum;
    /**
     * Primitive int that reads 0 until setResult is called.
     */
    private int result;
    private String teamName;
    /**
     * A String flag, not a boolean, so null, empty and any text value are all possible and must be
     * handled by the caller.
     */
    private String isInTeam;
    /**
     * Null until set; getToppic returns the same array, so writing into its elements changes this
     * bean's data.
     */
    private String[] toppic;
    /**
     * Kept separately from the toppic array; nothing keeps the two in step, so the count may
     * differ from the array length.
     */
    private int teamCount;
    private String isFull;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getIsInTeam() {
        return isInTeam;
    }

    public void setIsInTeam(String isInTeam) {
        this.isInTeam = isInTeam;
    }

    public String[] getToppic() {
        return toppic;
    }

    public void setToppic(String[] toppic) {
        this.toppic = toppic;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public String getIsFull() {
        return isFull;
    }

    public void setIsFull(String isFull) {
        this.isFull = isFull;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }
}
