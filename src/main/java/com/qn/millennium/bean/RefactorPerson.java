package com.qn.millennium.bean;

public class RefactorPerson {
    private Object name;

    public Object getName() {
        return name;
    }

}
