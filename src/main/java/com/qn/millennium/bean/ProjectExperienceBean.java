/*
 * Pairs an integer result with an ArrayList of project-experience entries. data is null until
 * setData is called, and getData hands back that same list.
 */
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

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(ArrayList<ProjectExperienceReturnBean> data) {
        this.data = data;
    }
}
