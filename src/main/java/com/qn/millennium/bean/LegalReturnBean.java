package com.qn.millennium.bean;

public class LegalReturnBean {
    private String name;
    private String sex;
    private String personAddress;
    private String expireTime;
    private String idCardNum;
    private String idCardFront;
    private String idCardBack;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPersonAddress() {
        return personAddress;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

}
