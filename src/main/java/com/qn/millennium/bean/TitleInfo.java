package com.qn.millennium.bean;

public class TitleInfo {
    private String title;
    private int number;
    private boolean expanded;
    private Object arrowhead;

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

    public Object getArrowhead() {
        return arrowhead;
    }

}
