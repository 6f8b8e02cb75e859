/*
 * Holds two lists of FieldBean, classifies and customsList, inside a nested DataBean, with plain
 * accessors and no copying or null checks.
 */
package com.qn.millennium.bean;

import java.util.List;

public class ClassifyCustomBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both lists start as null, not empty, so code that loops over them must handle null when
         * a field was never set.
         */
        private List<com.qn.millennium.bean.FieldBean> classifies;
        private List<com.qn.millennium.bean.FieldBean> customsList;

        /**
         * Returns the stored list itself, so edits to it change this bean.
         */
        public List<com.qn.millennium.bean.FieldBean> getClassifies() {
            return classifies;
        }

        public List<com.qn.millennium.bean.FieldBean> getCustomsList() {
            return customsList;
        }

        public void setClassifies(List<com.qn.millennium.bean.FieldBean> classifies) {
            this.classifies = classifies;
        }

        public void setCustomsList(List<com.qn.millennium.bean.FieldBean> customsList) {
            this.customsList = customsList;
        }

    }
}
