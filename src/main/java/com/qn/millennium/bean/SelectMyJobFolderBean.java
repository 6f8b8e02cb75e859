package com.qn.millennium.bean;

import java.util.List;

public class SelectMyJobFolderBean {
    private List<com.qn.millennium.bean.WorkClipBean> data;

    public List<com.qn.millennium.bean.WorkClipBean> getData() {
        return data;
    }

}
