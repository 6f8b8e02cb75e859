/*
 * Mutable record with one getter and one setter per field, one instance per search hit. Nothing
 * here checks or converts the values.
 */
package com.qn.millennium.bean;

/**
 * One user found by the add-friends search: who it is and whether it is already a friend ("是好友" / "非好友").
 */
public class AddFriendsReturnBean {
    private String toppic;
    private String nickName;
    /**
     * Kept as the literal text sent for the friendship state, not a boolean, so callers compare
     * strings.
     */
    private String isFriends;
    private String account;
    /**
     * A long, while friendType and the other numeric fields here are int.
     */
    private long friendId;
    private int friendType;

    public String getToppic() {
        return toppic;
    }

    public void setToppic(String toppic) {
        this.toppic = toppic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIsFriends() {
        return isFriends;
    }

    public void setIsFriends(String isFriends) {
        this.isFriends = isFriends;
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
}
