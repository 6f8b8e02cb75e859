package com.qn.millennium.bean;

public class ConsulReturnBean extends CommonMultiBean {
    private PerUserInfoBean perUserInfo;
    private int praiseRate;
    private int type;
    private String nickName;
    private String topPic;
    private String account;

    public PerUserInfoBean getPerUserInfo() {
        return perUserInfo;
    }

    public int getPraiseRate() {
        return praiseRate;
    }

    public int getType() {
        return type;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTopPic() {
        return topPic;
    }

    public String getAccount() {
        return account;
    }

    public static class PerUserInfoBean {
        private long consultationCount;
        private String speciality;
        private String professionalQualifications;
        private String workTime;
        private long personalUserId;

        public long getConsultationCount() {
            return consultationCount;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getProfessionalQualifications() {
            return professionalQualifications;
        }

        public String getWorkTime() {
            return workTime;
        }

        public long getPersonalUserId() {
            return personalUserId;
        }

    }
}
