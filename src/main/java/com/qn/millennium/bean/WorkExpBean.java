package com.qn.millennium.bean;

import java.util.List;

public class WorkExpBean {
    private int result;
    private List<WorkExpListBean> data;

    public int getResult() {
        return result;
    }

    public List<WorkExpListBean> getData() {
        return data;
    }

}
