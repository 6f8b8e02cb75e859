package com.qn.millennium.bean;

import java.util.ArrayList;

public class ProjectExperienceBean {
    private int result;
    private ArrayList<ProjectExperienceReturnBean> data;

    public int getResult() {
        return result;
    }

    public ArrayList<ProjectExperienceReturnBean> getData() {
        return data;
    }

}
