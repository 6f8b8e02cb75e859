package com.qn.millennium.bean;

import java.util.ArrayList;

import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

public class TitleInfo extends BaseNode {
    private String title;
    private int number;
    private boolean expanded;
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

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getArrowhead() {
        return arrowhead;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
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
