package com.qn.millennium.bean;

public class SelectMyJobFolderBean {
    private Object data;

    public Object getData() {
        return data;
    }

}
