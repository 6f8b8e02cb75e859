/*
 * Holds a result code and a list of TaskAccessBean, each carrying only an id; unlike the sibling
 * replies it has no message field.
 */
package com.qn.millennium.bean.task;

import java.util.List;

public class MyTaskReturnBean {
    private int result;
    private List<TaskAccessBean> data;

    public int getResult() {
        return result;
    }

    public List<TaskAccessBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<TaskAccessBean> data) {
        this.data = data;
    }
}
