package com.qn.millennium.bean.task;

public class TaskTeamBean {
    private Object userType;
    private long userId;
    private String name;
    private String pic;
    private long id;

    public Object getUserType() {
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

}
