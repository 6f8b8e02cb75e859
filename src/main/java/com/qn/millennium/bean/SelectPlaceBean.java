/*
 * Holds a picked province, city and area, each as an id and a name.
 */
package com.qn.millennium.bean;

public class SelectPlaceBean {
    public String provinceId;//省份id
    public String cityId;//城市id
    public String areaId;//区id
    public String provinceName;
    public String cityName;
    public String areaName;
}
