package com.qn.millennium.bean;

import java.util.List;

public class SubjectBean {
    private int result;
    private List<com.qn.millennium.bean.SubjectReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.SubjectReturnBean> getData() {
        return data;
    }

}
