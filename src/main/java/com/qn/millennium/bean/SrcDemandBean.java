package com.qn.millennium.bean;

import java.util.List;

public class SrcDemandBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SubjectReturnBean> records;

        public List<SubjectReturnBean> getRecords() {
            return records;
        }

    }
}
