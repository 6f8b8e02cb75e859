package com.qn.millennium.bean.task;

public class CreateTaskReturnBean {
    private long id;

    public long getId() {
        return id;
    }

}
