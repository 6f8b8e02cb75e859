/*
 * Carries five String values about a user: type, id, toppic, nick name and account. Plain getters
 * and setters do no checks or conversion, so even a numeric-looking userId stays text.
 */
package com.qn.millennium.bean;

public class CodeScanBean {
    private String userType;
    private String userId;
    /**
     * Like the other fields, toppic starts as null and stays null until setToppic is called.
     */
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

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToppic(String toppic) {
        this.toppic = toppic;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
