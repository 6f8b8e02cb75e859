package com.qn.millennium.bean;

public class EnterBasicReturnBean {
    private String pic;
    private String account;
    private String name;
    private String emial;
    private String fixedTel;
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

}
