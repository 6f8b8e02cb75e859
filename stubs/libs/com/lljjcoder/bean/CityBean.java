// Stand-in for citypicker (com.lljjcoder): a city of the region data (id, name, the level below in cityList), as Gson reads it from the JSON.
package com.lljjcoder.bean;

import java.util.ArrayList;
public class CityBean {
    private String id;
    private String name;
    private ArrayList<DistrictBean> cityList;

    public CityBean() {
    }

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public ArrayList<DistrictBean> getCityList() { return cityList; }
    public void setCityList(ArrayList<DistrictBean> cityList) { this.cityList = cityList; }

    @Override
    public String toString() {
        return name;
    }
}
