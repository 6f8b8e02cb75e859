/*
 * Wraps a single list of ContentInfo items.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;

public class ChildListBean {
    private ArrayList<ContentInfo> contentInfoList;

    /**
     * Returns the stored list itself, not a copy; it is null until setContentInfoList is called.
     */
    public ArrayList<ContentInfo> getContentInfoList() {
        return contentInfoList;
    }

    public void setContentInfoList(ArrayList<ContentInfo> contentInfoList) {
        this.contentInfoList = contentInfoList;
    }
}
