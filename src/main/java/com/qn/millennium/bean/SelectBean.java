package com.qn.millennium.bean;

import java.util.List;

public class SelectBean {
    private String msg;
    private List<SelectContactsBean> data;

    public String getMsg() {
        return msg;
    }

    public List<SelectContactsBean> getData() {
        return data;
    }

}
