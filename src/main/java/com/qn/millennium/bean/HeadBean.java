package com.qn.millennium.bean;

public class HeadBean {
    private String id;
    private int icon;
    private String name;
    private String letter;

    public String getId() {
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
