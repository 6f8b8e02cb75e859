package com.qn.millennium.bean;

public class LoginBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object accountStatus;
        private Object isCertification;
        private Object token;
        private DataBean.UserBean user;
        private Object nickName;
        private Object topPic;
        private Object phoneNumber;
        private Object isFirstLogin;

        public Object getAccountStatus() {
            return accountStatus;
        }

        public Object getIsCertification() {
            return isCertification;
        }

        public Object getToken() {
            return token;
        }

        public DataBean.UserBean getUser() {
            return user;
        }

        public Object getNickName() {
            return nickName;
        }

        public Object getTopPic() {
            return topPic;
        }

        public Object getPhoneNumber() {
            return phoneNumber;
        }

        public Object getIsFirstLogin() {
            return isFirstLogin;
        }

        public static class UserBean {
            private Object account;
            private Object userId;
            private Object userType;

            public Object getAccount() {
                return account;
            }

            public Object getUserId() {
                return userId;
            }

            public Object getUserType() {
                return userType;
            }

        }
    }
}
