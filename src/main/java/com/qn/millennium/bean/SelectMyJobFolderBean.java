/*
 * Holds a list of WorkClipBean entries under data, stored and returned as the same list reference.
 */
package com.qn.millennium.bean;

import java.util.List;

public class SelectMyJobFolderBean {
    private List<com.qn.millennium.bean.WorkClipBean> data;

    public List<com.qn.millennium.bean.WorkClipBean> getData() {
        return data;
    }

    public void setData(List<com.qn.millennium.bean.WorkClipBean> data) {
        this.data = data;
    }
}
