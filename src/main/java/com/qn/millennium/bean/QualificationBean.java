package com.qn.millennium.bean;

import java.util.List;

public class QualificationBean {
    private int result;
    private List<com.qn.millennium.bean.QualificationReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.QualificationReturnBean> getData() {
        return data;
    }

}
