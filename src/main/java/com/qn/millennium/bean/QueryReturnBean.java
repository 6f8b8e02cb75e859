/*
 * Holds one query entry of eight text fields, among them a real name, an ID card number, sex, an
 * address, an expiry time and two card-side references. Every value is a String stored and
 * returned unchanged.
 */
package com.qn.millennium.bean;

public class QueryReturnBean {
    private String realName;
    private String hoid;
    /**
     * expireTime is text, so no date parsing or expiry comparison happens here; callers must parse
     * it themselves.
     */
    private String expireTime;
    private String address;
    /**
     * cordBack and cordFront are kept under these exact names, so any mapping by property name
     * must match that spelling.
     */
    private String cordBack;
    private String idCard;
    private String sex;
    private String cordFront;

    public String getRealName() {
        return realName;
    }

    public String getHoid() {
        return hoid;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getAddress() {
        return address;
    }

    public String getCordBack() {
        return cordBack;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getSex() {
        return sex;
    }

    public String getCordFront() {
        return cordFront;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setHoid(String hoid) {
        this.hoid = hoid;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCordBack(String cordBack) {
        this.cordBack = cordBack;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCordFront(String cordFront) {
        this.cordFront = cordFront;
    }
}
