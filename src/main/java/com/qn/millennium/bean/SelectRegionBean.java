package com.qn.millennium.bean;

public class SelectRegionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object regionName;

        public Object getRegionName() {
            return regionName;
        }

    }
}
