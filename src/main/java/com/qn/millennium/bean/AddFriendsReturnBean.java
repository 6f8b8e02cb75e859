package com.qn.millennium.bean;

public class AddFriendsReturnBean {
    private String toppic;
    private String nickName;
    private String isFriends;

    public String getToppic() {
        return toppic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIsFriends() {
        return isFriends;
    }

}
