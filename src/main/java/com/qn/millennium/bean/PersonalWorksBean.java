package com.qn.millennium.bean;

import java.util.List;

public class PersonalWorksBean {
    private int result;
    private List<com.qn.millennium.bean.PersonalWorksReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.PersonalWorksReturnBean> getData() {
        return data;
    }

}
