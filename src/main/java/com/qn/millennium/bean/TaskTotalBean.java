/*
 * Holds an int result, a message and a DataBean whose list field holds TaskTotalReturnBean
 * entries. The list sits one level deeper than in StartingMeetBean, so callers read
 * getData().getList() and must check both steps for null.
 */
package com.qn.millennium.bean;

import java.util.List;

public class TaskTotalBean {
    private int result;
    private String msg;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored and returned by reference, and null until setList runs.
         */
        private List<TaskTotalReturnBean> list;

        public List<TaskTotalReturnBean> getList() {
            return list;
        }

        public void setList(List<TaskTotalReturnBean> list) {
            this.list = list;
        }

    }
}
