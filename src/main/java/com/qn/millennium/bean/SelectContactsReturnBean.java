/*
 * Holds the name, picture and phone fields of one selected contact, plus friendType and friendId,
 * which mark the entry. Because it implements Serializable, and every field is a String or a
 * primitive, the whole object can be written by Java serialization. SelectMemberBean lists these
 * objects under its date field.
 */
package com.qn.millennium.bean;

import java.io.Serializable;

/**
 * A selected contact (person, enterprise or team).
 */
public class SelectContactsReturnBean implements Serializable {

    private String account;
    private String nickName;
    private String topPic;
    private String realName;
    private String phoneNum;
    /**
     * friendType is an int whose values are not interpreted here. friendId is a long that defaults
     * to 0 when unset, so 0 cannot be told from a missing id.
     */
    private int friendType;
    private long friendId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    public long getFriendId() {
        return friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

}
