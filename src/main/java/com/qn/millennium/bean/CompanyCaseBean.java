package com.qn.millennium.bean;

import java.util.List;

public class CompanyCaseBean {
    private int result;
    private List<CompanyCaseReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<CompanyCaseReturnBean> getData() {
        return data;
    }

}
