package com.qn.millennium.bean;

public class AddFriendsReturnBean {
    private Object toppic;
    private Object nickName;
    private String isFriends;

    public Object getToppic() {
        return toppic;
    }

    public Object getNickName() {
        return nickName;
    }

    public String getIsFriends() {
        return isFriends;
    }

}
