package com.qn.millennium.bean;

public class GetTaskSheetInfoBean {
    private com.qn.millennium.bean.task.TaskSheetResultBean data;

    public com.qn.millennium.bean.task.TaskSheetResultBean getData() {
        return data;
    }

}
