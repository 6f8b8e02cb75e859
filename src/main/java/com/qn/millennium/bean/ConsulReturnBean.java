/*
 * Extends CommonMultiBean with the fields of one entry: a nested PerUserInfoBean, a praise rate, a
 * type, and three Strings for nick name, picture and account. Every member is a plain getter or
 * setter, so values are stored and returned unchanged. The nested PerUserInfoBean is reached only
 * through getPerUserInfo and is null until setPerUserInfo is called.
 */
package com.qn.millennium.bean;

public class ConsulReturnBean extends CommonMultiBean {
    private PerUserInfoBean perUserInfo;
    /**
     * praiseRate is an int, so it cannot hold fractional values, and no range is enforced here.
     */
    private int praiseRate;
    /**
     * type is a plain int, and no constants or checks restrict its value in this class.
     */
    private int type;
    private String nickName;
    /**
     * topPic is a single String, and no format check is made on it here.
     */
    private String topPic;
    private String account;

    public PerUserInfoBean getPerUserInfo() {
        return perUserInfo;
    }

    public void setPerUserInfo(PerUserInfoBean perUserInfo) {
        this.perUserInfo = perUserInfo;
    }

    public int getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(int praiseRate) {
        this.praiseRate = praiseRate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public static class PerUserInfoBean {
        /**
         * consultationCount and personalUserId are primitive longs, so they read 0 until set.
         */
        private long consultationCount;
        private String speciality;
        private String professionalQualifications;
        /**
         * workTime is held as text, not as a number or a date.
         */
        private String workTime;
        private long personalUserId;

        public long getConsultationCount() {
            return consultationCount;
        }

        public void setConsultationCount(long consultationCount) {
            this.consultationCount = consultationCount;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getProfessionalQualifications() {
            return professionalQualifications;
        }

        public void setProfessionalQualifications(String professionalQualifications) {
            this.professionalQualifications = professionalQualifications;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public long getPersonalUserId() {
            return personalUserId;
        }

        public void setPersonalUserId(long personalUserId) {
            this.personalUserId = personalUserId;
        }

    }
}
