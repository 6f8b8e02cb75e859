package com.qn.millennium.bean;

import java.util.List;

/**
 * Members of one address book group.
 */
public class GroupUserBean {

    private List<ContentInfo> date;

    public List<ContentInfo> getDate() {
        return date;
    }

    public void setDate(List<ContentInfo> date) {
        this.date = date;
    }

}
