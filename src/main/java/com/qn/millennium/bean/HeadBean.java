package com.qn.millennium.bean;

public class HeadBean {
    private Object id;
    private Object icon;
    private Object name;
    private String letter;

    public Object getId() {
        return id;
    }

    public Object getIcon() {
        return icon;
    }

    public Object getName() {
        return name;
    }

    public String getLetter() {
        return letter;
    }

}
