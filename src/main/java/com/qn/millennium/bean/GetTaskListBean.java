/*
 * Holds one page of tasks under data, where DataBean offers the same TaskTotalReturnBean type
 * through two lists, records and list. Callers choose which list to read, and either is null when
 * the reply leaves it out.
 */
package com.qn.millennium.bean;

import java.util.List;

/** Answer of searchTaskList: one page of tasks (the screens cast each record to TaskTotalReturnBean). */
public class GetTaskListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Records and list are filled separately, so one can be null or empty while the other
         * holds tasks, and callers check the one they read before looping.
         */
        private List<TaskTotalReturnBean> records;
        /** The same tasks with their dates in the server's Date form, as the old list (TaskTotalListAdapter) reads them. */
        private List<TaskTotalReturnBean> list;

        public List<TaskTotalReturnBean> getRecords() {
            return records;
        }

        public void setRecords(List<TaskTotalReturnBean> records) {
            this.records = records;
        }

        public List<TaskTotalReturnBean> getList() {
            return list;
        }

        public void setList(List<TaskTotalReturnBean> list) {
            this.list = list;
        }
    }
}
