/*
 * Wraps one TaskSheetResultBean in the data field, which stays null until setData is called.
 */
package com.qn.millennium.bean;

public class GetTaskSheetInfoBean {
    private com.qn.millennium.bean.task.TaskSheetResultBean data;

    public com.qn.millennium.bean.task.TaskSheetResultBean getData() {
        return data;
    }

    public void setData(com.qn.millennium.bean.task.TaskSheetResultBean data) {
        this.data = data;
    }

}
