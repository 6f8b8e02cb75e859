/*
 * Holds one friend's type and id as strings, both given at construction; the setters can replace
 * either later, and nothing checks them for null or format.
 */
package com.qn.millennium.bean;

/**
 * One entry of the friend list sent (as a JSON array) to ask for users' details: type and id.
 */
public class Tbconten {

    private String friendType;
    private String friendId;

    public Tbconten(String friendType, String friendId) {
        this.friendType = friendType;
        this.friendId = friendId;
    }

    public String getFriendType() {
        return friendType;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendType(String friendType) {
        this.friendType = friendType;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }
}
