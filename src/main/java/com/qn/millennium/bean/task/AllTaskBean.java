package com.qn.millennium.bean.task;

import java.util.List;

public class AllTaskBean {
    private String msg;
    private int result;
    private List<AllTaskOrderBean> data;

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public List<AllTaskOrderBean> getData() {
        return data;
    }

}
