package com.qn.millennium.bean;

import java.util.List;

public class PersonalWorksBean {
    private int result;
    private java.util.ArrayList<com.qn.millennium.bean.PersonalWorksReturnBean> data;

    public int getResult() {
        return result;
    }

    public java.util.ArrayList<com.qn.millennium.bean.PersonalWorksReturnBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(java.util.ArrayList<com.qn.millennium.bean.PersonalWorksReturnBean> data) {
        this.data = data;
    }
}
