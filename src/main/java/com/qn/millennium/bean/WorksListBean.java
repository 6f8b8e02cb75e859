/*
 * A mutable entry with a long id, a long personalUserId and four text fields, each reached through
 * a getter and setter that store and return values unchanged.
 */
package com.qn.millennium.bean;

public class WorksListBean {

    /**
     * A long, so setId accepts any 64-bit value; it defaults to 0 before setId is called.
     */
    private long id;
    /**
     * Held as a String with no date parsing, so any text, including an empty string, is kept as
     * given.
     */
    private String worksDate;
    private String worksName;
    private String worksFile;
    private String worksDescription;
    /**
     * Defaults to 0 until set; nothing here ties it to id or checks that it is positive.
     */
    private long personalUserId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWorksDate() {
        return worksDate;
    }

    public void setWorksDate(String worksDate) {
        this.worksDate = worksDate;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getWorksFile() {
        return worksFile;
    }

    public void setWorksFile(String worksFile) {
        this.worksFile = worksFile;
    }

    public String getWorksDescription() {
        return worksDescription;
    }

    public void setWorksDescription(String worksDescription) {
        this.worksDescription = worksDescription;
    }

    public long getPersonalUserId() {
        return personalUserId;
    }

    public void setPersonalUserId(long personalUserId) {
        this.personalUserId = personalUserId;
    }
}
