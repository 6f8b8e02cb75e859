package com.qn.millennium.bean;

import java.util.List;

public class ComPatentBean {
    private int result;
    private List<com.qn.millennium.bean.ComPatentReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.ComPatentReturnBean> getData() {
        return data;
    }

}
