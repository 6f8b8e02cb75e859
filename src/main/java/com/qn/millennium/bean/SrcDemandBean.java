package com.qn.millennium.bean;

import java.util.List;

public class SrcDemandBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<com.qn.millennium.bean.CommonMultiBean> records;

        public List<com.qn.millennium.bean.CommonMultiBean> getRecords() {
            return records;
        }

    }
}
