/*
 * Holds one works entry of a personal user: its id, personalUserId, a date text, name, file
 * reference and description. The field names match the sample on the class.
 */
package com.qn.millennium.bean;

public class PersonalWorksReturnBean {
    /**
     * worksDate : 2018-03-02
     * worksName : 测试3
     * worksFile : http://files.example/works
     * worksDescription : 测试3
     * id : 6
     * personalUserId : 18
     */

    private long id;
    /**
     * worksDate is plain text and is never parsed here, so comparing or ordering by date needs
     * parsing by the caller.
     */
    private String worksDate;
    private String worksName;
    private String worksFile;
    private String worksDescription;
    /**
     * Both id and personalUserId are longs that read 0 until set, so 0 cannot be told apart from a
     * missing value.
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
