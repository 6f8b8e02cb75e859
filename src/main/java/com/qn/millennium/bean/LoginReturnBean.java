/*
 * Flat holder for a token, an int result, a msg, a nickname, a toppic and a nested UserBean with
 * an account, a long user id and an int user type; every getter returns the stored value as it is.
 */
package com.qn.millennium.bean;

public class LoginReturnBean {
    private String token;
    private int result;
    private String msg;
    private String nickName;
    /**
     * Spelled toppic here, so the accessors are getToppic and setToppic, unlike topPic in
     * LoginBean.DataBean.
     */
    private String toppic;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToppic() {
        return toppic;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Has the same three fields as LoginBean.DataBean.UserBean, but the two are separate types and
     * cannot be assigned to each other.
     */
    public static class UserBean {
        private String account;
        private long userId;
        private int userType;

        public String getAccount() {
            return account;
        }

        public long getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
    public void setToken(String token) {
        this.token = token;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setToppic(String toppic) {
        this.toppic = toppic;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
