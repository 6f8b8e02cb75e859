package com.qn.millennium.bean.task;

public class TimeAxisTaskBean {
    private String createTime;
    private String userName;
    private String action;
    private String pic;
    private long taskId;
    private String actionType;
    private String content;
    private String nickName;

    public String getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getAction() {
        return action;
    }

    public String getPic() {
        return pic;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getActionType() {
        return actionType;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

}
