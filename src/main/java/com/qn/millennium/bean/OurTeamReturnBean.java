/*
 * Holds one team entry: a name, a profile text and a long id that defaults to 0. The getters
 * return exactly what the setters stored, and nothing validates the values.
 */
package com.qn.millennium.bean;

public class OurTeamReturnBean {
    private String teamName;
    private String teamProfile;
    private long id;

    public String getTeamName() {
        return teamName;
    }

    public String getTeamProfile() {
        return teamProfile;
    }

    public long getId() {
        return id;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamProfile(String teamProfile) {
        this.teamProfile = teamProfile;
    }

    public void setId(long id) {
        this.id = id;
    }
}
