/*
 * Groups a list of ChildInfoBean message items under a title with a message count; it only stores
 * values.
 */
package com.qn.millennium.bean;

import java.util.List;

public class InfoGroupBean {

    private int arrowhead;
    //群组,组织名称
    private String title;
    //群组消息个数
    private String infoNumber;
    //消息子项
    private List<ChildInfoBean> info;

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

    public String getInfoNumber() {
        return infoNumber;
    }

    /**
     * infoNumber is text, so the count is kept as given and never parsed or checked against the
     * size of info.
     */
    public void setInfoNumber(String infoNumber) {
        this.infoNumber = infoNumber;
    }

    public List<ChildInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<ChildInfoBean> info) {
        this.info = info;
    }
}
