/*
 * Stores a list of ContentInfo entries under the field named date, read and replaced through
 * getDate and setDate.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;

/**
 * Members of one address book group.
 */
public class GroupUserBean {

    private ArrayList<ContentInfo> date;

    public ArrayList<ContentInfo> getDate() {
        return date;
    }

    public void setDate(ArrayList<ContentInfo> date) {
        this.date = date;
    }

}
