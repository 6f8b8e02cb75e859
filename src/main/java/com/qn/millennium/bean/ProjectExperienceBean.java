package com.qn.millennium.bean;

import java.util.List;

public class ProjectExperienceBean {
    private int result;
    private List<ProjectExperienceReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<ProjectExperienceReturnBean> getData() {
        return data;
    }

}
