package com.qn.millennium.bean;

import java.util.List;

public class LibrarysBean {
    private int result;
    private List<com.qn.millennium.bean.LibraryReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.LibraryReturnBean> getData() {
        return data;
    }

}
