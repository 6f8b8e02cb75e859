package com.qn.millennium.bean;

public class ClassifyCustomBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object classifies;
        private Object customsList;

        public Object getClassifies() {
            return classifies;
        }

        public Object getCustomsList() {
            return customsList;
        }

    }
}
