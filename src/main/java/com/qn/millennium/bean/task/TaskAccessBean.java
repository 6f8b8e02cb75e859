/*
 * Carries one long id, 0 until setId is called.
 */
package com.qn.millennium.bean.task;

public class TaskAccessBean {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
