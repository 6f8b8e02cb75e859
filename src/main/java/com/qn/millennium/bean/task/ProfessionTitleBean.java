/*
 * Groups a title, an int and a list of MajorListBean entries through plain accessors. The list is
 * stored and returned as the same reference, and the fields start as 0 or null.
 */
package com.qn.millennium.bean.task;

import java.util.List;

public class ProfessionTitleBean {
    private int arrowhead;
    private String title;
    private List<MajorListBean> majorListBeans;

    public int getArrowhead() {
        return arrowhead;
    }

    public void setArrowhead(int arrowhead) {
        this.arrowhead = arrowhead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MajorListBean> getMajorListBeans() {
        return majorListBeans;
    }

    public void setMajorListBeans(List<MajorListBean> majorListBeans) {
        this.majorListBeans = majorListBeans;
    }
}
