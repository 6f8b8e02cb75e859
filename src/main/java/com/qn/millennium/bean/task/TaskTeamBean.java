/*
 * Describes one team entry by user type, name, picture and two separate long ids.
 */
package com.qn.millennium.bean.task;

public class TaskTeamBean {
    private int userType;
    private long userId;
    private String name;
    private String pic;
    /**
     * id and userId are distinct fields, and either may be set without the other; both stay 0
     * until set.
     */
    private long id;

    public int getUserType() {
        return userType;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public long getId() {
        return id;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setId(long id) {
        this.id = id;
    }
}
