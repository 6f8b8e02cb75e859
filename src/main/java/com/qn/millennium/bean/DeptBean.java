package com.qn.millennium.bean;

import java.util.List;

public class DeptBean {
    private int result;
    private String msg;
    private List<String> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }

}
