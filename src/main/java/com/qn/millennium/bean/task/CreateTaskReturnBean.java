/*
 * Wraps a single long id, which stays 0 until setId is called.
 */
package com.qn.millennium.bean.task;

public class CreateTaskReturnBean {
    private long id;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

}
