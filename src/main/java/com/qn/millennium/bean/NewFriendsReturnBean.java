/*
 * Carries the fields of a single friend request: numeric ids, an account and nickname, a picture
 * reference, the request message and its state. Every field is set and read independently, with no
 * checks or derived values.
 */
package com.qn.millennium.bean;

/**
 * One friend request.
 */
public class NewFriendsReturnBean {

    /**
     * id and friendId are separate long values, and each reads 0 when never set.
     */
    private long id;
    private String account;
    private long friendId;
    /**
     * friendType is a plain int with no range check here, and 0 is its default.
     */
    private int friendType;
    private String nickName;
    private String topPic;
    private String message;
    /**
     * state is kept as text rather than a number or enum, so any string the caller sets is stored
     * as given, null included.
     */
    private String state;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getFriendId() {
        return friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTopPic() {
        return topPic;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
