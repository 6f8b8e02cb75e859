/*
 * Groups ContentInfo entries under a titled, expandable header that also stores a count and an
 * arrowhead value.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

/** A group header of the address book; its friends or teams (info) are its child nodes. */
public class TitleInfo extends BaseExpandNode {
    private String title;
    private int number;
    private int arrowhead;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getArrowhead() {
        return arrowhead;
    }

    /**
     * Copies info into a new List<BaseNode> on each call, since an ArrayList<ContentInfo> cannot
     * be returned as that type directly; edits to the returned list never reach info, and an unset
     * info gives null rather than an empty list.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return info == null ? null : new ArrayList<BaseNode>(info);
    }

    public void setArrowhead(int arrowhead) {
        this.arrowhead = arrowhead;
    }

    private ArrayList<ContentInfo> info;

    public ArrayList<ContentInfo> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ContentInfo> info) {
        this.info = info;
    }
}
