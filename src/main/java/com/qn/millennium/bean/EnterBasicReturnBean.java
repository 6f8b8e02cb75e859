/*
 * Basic profile values: pic, account, name, emial, fixedTel and an address split into province,
 * city and area. Each region is kept twice, as an id and as a name, in separate fields, so setting
 * one never updates the other and callers must keep the pair consistent themselves.
 */
package com.qn.millennium.bean;

public class EnterBasicReturnBean {
    private String pic;
    private String account;
    private String name;
    /**
     * The field and its accessors are all spelled emial; getEmial and setEmial are the only way to
     * reach it.
     */
    private String emial;
    private String fixedTel;
    /**
     * Region ids are strings, not numbers, so callers compare them as text; for example, "1" and
     * "01" are different ids.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    private String address;
    private String provinceName;
    private String cityName;
    private String areaName;

    public String getPic() {
        return pic;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getEmial() {
        return emial;
    }

    public String getFixedTel() {
        return fixedTel;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAddress() {
        return address;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmial(String emial) {
        this.emial = emial;
    }

    public void setFixedTel(String fixedTel) {
        this.fixedTel = fixedTel;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
