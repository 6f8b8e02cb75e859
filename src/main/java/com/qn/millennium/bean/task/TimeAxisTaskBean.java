/*
 * Holds one timeline entry: who acted (user name, nickname, picture), what happened (action,
 * action type, content), when, and for which task. Every field is stored and returned unchanged,
 * with no parsing or checking, so the timestamp and the kind of action stay as text.
 */
package com.qn.millennium.bean.task;

public class TimeAxisTaskBean {
    /**
     * createTime is text, so sorting entries by time needs parsing first.
     */
    private String createTime;
    private String userName;
    private String action;
    private String pic;
    /**
     * taskId is the only numeric field and stays 0 until set.
     */
    private long taskId;
    /**
     * actionType and action are separate strings, and the bean keeps no link between them.
     */
    private String actionType;
    private String content;
    /**
     * nickName and userName are separate fields; setting one leaves the other unchanged.
     */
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
