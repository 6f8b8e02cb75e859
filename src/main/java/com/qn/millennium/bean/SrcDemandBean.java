/*
 * Wraps a list of SubjectReturnBean records inside DataBean. Callers reach it through
 * getData().getRecords(), and either level may be null.
 */
package com.qn.millennium.bean;

import java.util.List;

public class SrcDemandBean {
    private DataBean data;
    public void setData(DataBean data) { this.data = data; }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SubjectReturnBean> records;
        public void setRecords(List<SubjectReturnBean> records) { this.records = records; }

        public List<SubjectReturnBean> getRecords() {
            return records;
        }

    }
}
