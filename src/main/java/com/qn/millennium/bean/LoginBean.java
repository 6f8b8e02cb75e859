/*
 * Nests login details two levels deep: the outer class holds only a DataBean. That bean carries
 * int account status, certification and first-login fields, a token, a nickname, a top picture and
 * a phone number, plus a UserBean with an account, a long user id and an int user type. Reading
 * the token means calling getData().getToken(), and getData() is null until setData runs.
 */
package com.qn.millennium.bean;

public class LoginBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * accountStatus, isCertification and isFirstLogin are ints that default to 0, so an absent
         * value and a real 0 look the same to callers.
         */
        private int accountStatus;
        private int isCertification;
        /**
         * Null until setToken runs.
         */
        private String token;
        /**
         * The type is DataBean.UserBean, declared inside this class, not LoginReturnBean.UserBean;
         * that class has the same fields but is a distinct type.
         */
        private DataBean.UserBean user;
        private String nickName;
        private String topPic;
        private String phoneNumber;
        private int isFirstLogin;

        public int getAccountStatus() {
            return accountStatus;
        }

        public int getIsCertification() {
            return isCertification;
        }

        public String getToken() {
            return token;
        }

        public DataBean.UserBean getUser() {
            return user;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTopPic() {
            return topPic;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getIsFirstLogin() {
            return isFirstLogin;
        }

        public static class UserBean {
            private String account;
            /**
             * A long, so ids beyond the int range fit.
             */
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
        public void setAccountStatus(int accountStatus) {
            this.accountStatus = accountStatus;
        }

        public void setIsCertification(int isCertification) {
            this.isCertification = isCertification;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser(DataBean.UserBean user) {
            this.user = user;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setTopPic(String topPic) {
            this.topPic = topPic;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setIsFirstLogin(int isFirstLogin) {
            this.isFirstLogin = isFirstLogin;
        }
    }
    public void setData(DataBean data) {
        this.data = data;
    }
}
