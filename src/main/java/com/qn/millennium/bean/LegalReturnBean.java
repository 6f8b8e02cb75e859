/*
 * Holds seven String fields about a person, including a card number, front and back card fields
 * and an expiry time; each setter stores its value unchanged.
 */
package com.qn.millennium.bean;

public class LegalReturnBean {
    private String name;
    private String sex;
    private String personAddress;
    /**
     * Stored as text; no date parsing or expiry comparison happens here.
     */
    private String expireTime;
    /**
     * Kept as a String, which preserves leading zeros and non-digit characters that a numeric type
     * would drop or reject.
     */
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

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPersonAddress(String personAddress) {
        this.personAddress = personAddress;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }
}
