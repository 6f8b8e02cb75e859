package com.qn.millennium.bean;

public class CodeScanBean {
    private String userType;
    private String userId;
    private String toppic;
    private String nickName;
    private String account;

    public String getUserType() {
        return userType;
    }

    public String getUserId() {
        return userId;
    }

    public String getToppic() {
        return toppic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAccount() {
        return account;
    }

}
