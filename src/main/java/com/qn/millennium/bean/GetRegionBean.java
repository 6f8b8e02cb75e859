package com.qn.millennium.bean;

import java.util.List;

public class GetRegionBean {
    private int result;
    private List<String> data;
    private String msg;

    public int getResult() {
        return result;
    }

    public List<String> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

}
