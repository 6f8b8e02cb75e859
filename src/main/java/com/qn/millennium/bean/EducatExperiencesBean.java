package com.qn.millennium.bean;

import java.util.List;

public class EducatExperiencesBean {
    private int result;
    private List<EducatExperiencesReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<EducatExperiencesReturnBean> getData() {
        return data;
    }

}
