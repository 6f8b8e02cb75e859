/*
 * Holds one team's record: a long id and teamNum, owner and teamName strings, a toppic array and a
 * localToppic string. Every field is public and also has a getter and setter, so callers may use
 * either route, and both read and write the same field.
 */
package com.qn.millennium.bean;

public class BaseTeamsBean {

    public String localToppic;
    public String owner;
    public String teamName;
    public String[] toppic;
    public long id;
    public long teamNum;

    public String getLocalToppic() {
        return localToppic;
    }

    public void setLocalToppic(String localToppic) {
        this.localToppic = localToppic;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Returns the stored array itself rather than a copy, so changing an element through it
     * changes this bean.
     */
    public String[] getToppic() {
        return toppic;
    }

    /**
     * Stores the caller's array reference as is; a null argument leaves toppic null, and no length
     * is checked.
     */
    public void setToppic(String[] toppic) {
        this.toppic = toppic;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * teamNum is a long count that reads 0 until set; nothing here ties it to the contents of
     * toppic.
     */
    public long getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(long teamNum) {
        this.teamNum = teamNum;
    }
}
