package com.qn.millennium.bean;

public class HeadBean {
    private long id;
    private int icon;
    private String name;
    private String letter;

    public long getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getLetter() {
        return letter;
    }

}
