/*
 * Five fields with getter and setter pairs: String account, nickName and toppic, a long userId and
 * an int userType.
 */
package com.qn.millennium.bean;

/**
 * A person, enterprise or team found in the address book.
 */
public class MailSearchReturnBean {

    private String account;
    private String nickName;
    private String toppic;
    /**
     * A long, so ids above 2147483647 fit; unset, it reads as 0.
     */
    private long userId;
    /**
     * An int, so an unset type reads as 0.
     */
    private int userType;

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

    public String getToppic() {
        return toppic;
    }

    public void setToppic(String toppic) {
        this.toppic = toppic;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

}
