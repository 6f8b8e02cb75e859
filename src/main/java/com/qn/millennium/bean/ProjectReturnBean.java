/*
 * Represents one entry in a ProjectBean's data list, holding an account, creater and joiner
 * objects, a partakeId and the toppic and nackname strings. It implements Serializable, as
 * ProjectBean does, and its accessors store and return values as given.
 */
package com.qn.millennium.bean;

import java.io.Serializable;

public class ProjectReturnBean implements Serializable {

    private String account;
    /**
     * creater and joiner are object references that stay null until set and are shared with
     * whoever passed them in, not copied.
     */
    private ProjectCreateBean creater;
    private ProjectTeamBean joiner;
    /**
     * partakeId reads 0 until set, which looks the same as an explicit 0.
     */
    private long   partakeId;
    private String  toppic;
    private String  nackname;

    public String getNackname() {
        return nackname;
    }

    public void setNackname(String nackname) {
        this.nackname = nackname;
    }

    public String getToppic() {
        return toppic;
    }

    public void setToppic(String toppic) {
        this.toppic = toppic;
    }

    public long getPartakeId() {
        return partakeId;
    }

    public void setPartakeId(long partakeId) {
        this.partakeId = partakeId;
    }

    public ProjectTeamBean getJoiner() {
        return joiner;
    }

    public void setJoiner(ProjectTeamBean joiner) {
        this.joiner = joiner;
    }

    public ProjectCreateBean getCreater() {
        return creater;
    }

    public void setCreater(ProjectCreateBean creater) {
        this.creater = creater;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
