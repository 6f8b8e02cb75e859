package com.qn.millennium.bean;

import java.util.List;

public class LibrarysBean {
    private String result;
    private List<com.qn.millennium.bean.LibraryReturnBean> data;

    public String getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.LibraryReturnBean> getData() {
        return data;
    }

}
