package com.qn.millennium.bean.task;

public class TaskAccessBean {
    private Object id;

    public Object getId() {
        return id;
    }

}
