/*
 * Describes one row of a conversation list: the other side's ids, names and avatar, the message
 * time, text, extra content and id, and several per-row flags. The flags primacy, disturb,
 * isFriend and team are strings rather than booleans. Only primacy, disturb and team start as
 * empty strings; the other reference fields start null. toString prints every field in declaration
 * order.
 */
package com.qn.millennium.bean;

/**
 * 会话消息实体类
 */
public class MsgListBean {
    /**
     * 消息列表类型 0:联系人 1:通知 2:群组(包括单聊)
     */
    private int friendType;
    /**
     * 跳转到详情需要的信息 联系人 -- 好友id 群组 -- 群id
     */
    private long friendId;
    /**
     * 昵称 联系人还是群名称
     */
    private String nickName;
    /**
     * 头像
     */
    private String toppic;
    /**
     * 消息置顶 true:置顶 false:不置顶
     */
    private String primacy = "";
    /**
     * 消息免打扰 true:免打扰 false:不免打扰
     */
    private String disturb = "";

    /**
     * 通过account获取的昵称
     */
    private String showName;

    /**
     * 是否是好友
     */
    private String isFriend;

    /**
     * 团队群还是一般群  ""是一般，“team是团队
     */
    private String team = "";

    /**
     * 云信聊天对方
     */
    private String account;

    /**
     * 消息发送时间
     */
    private String infoTime;

    /**
     * 消息正文
     */
    private String information;

    /**
     * 除 聊天/语音 信息以外的其他内容
     */
    private String otherContent;

    /**
     * 消息id 根据消息id移除消息(删除消息)
     */
    private String msgId;
    /**
     * 如果是群则显示名称
     */
    private String teamName;
    /**
     * 群类型
     */
    private double teamType;

    /**
     * Any int is stored as given; nothing here checks it against the codes listed on the field.
     */
    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    /**
     * A long field defaults to 0, so an unset id cannot be told apart from an id of 0.
     */
    public long getFriendId() {
        return friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getToppic() {
        return toppic;
    }

    public void setToppic(String toppic) {
        this.toppic = toppic;
    }

    /**
     * Starts as the empty string, not null, so a comparison such as "true".equals(getPrimacy())
     * works on a fresh bean and yields false.
     */
    public String getPrimacy() {
        return primacy;
    }

    public void setPrimacy(String primacy) {
        this.primacy = primacy;
    }

    /**
     * Like primacy, disturb is a string that starts empty rather than null.
     */
    public String getDisturb() {
        return disturb;
    }

    public void setDisturb(String disturb) {
        this.disturb = disturb;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Unlike primacy and disturb, isFriend has no initializer and is null until set.
     */
    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    /**
     * team starts as the empty string, so a bean that never had team set reads as the empty-value
     * case described on the field.
     */
    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getInfoTime() {
        return infoTime;
    }

    public void setInfoTime(String infoTime) {
        this.infoTime = infoTime;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getOtherContent() {
        return otherContent;
    }

    public void setOtherContent(String otherContent) {
        this.otherContent = otherContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Stored as a double, so a type code of 1 reads back as 1.0 and toString prints it as 1.0.
     */
    public double getTeamType() {
        return teamType;
    }

    public void setTeamType(double teamType) {
        this.teamType = teamType;
    }

    /**
     * Built by plain concatenation: null fields appear as the word null, string fields are wrapped
     * in single quotes, and friendType, friendId and teamType are not.
     */
    @Override
    public String toString() {
        return "MsgListBean{" +
                "friendType=" + friendType +
                ", friendId=" + friendId +
                ", nickName='" + nickName + '\'' +
                ", toppic='" + toppic + '\'' +
                ", primacy='" + primacy + '\'' +
                ", disturb='" + disturb + '\'' +
                ", showName='" + showName + '\'' +
                ", isFriend='" + isFriend + '\'' +
                ", team='" + team + '\'' +
                ", account='" + account + '\'' +
                ", infoTime='" + infoTime + '\'' +
                ", information='" + information + '\'' +
                ", otherContent='" + otherContent + '\'' +
                ", msgId='" + msgId + '\'' +
                ", teamName='" + teamName + '\'' +
                ", teamType=" + teamType +
                '}';
    }
}
