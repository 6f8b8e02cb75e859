/*
 * Records one step with an action, its content, a creation time, a picture reference and a
 * person's real name, all stored as given.
 */
package com.qn.millennium.bean.print;

/**
 * One step of an application's time line.
 */
public class AxisBean {

    private String action;
    private String content;
    /**
     * Time is a raw long, unlike the string createTime of SignFilesBean, and this class does no
     * formatting of it; unset it reads 0.
     */
    private long createTime;
    private String pic;
    private String realName;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

}
