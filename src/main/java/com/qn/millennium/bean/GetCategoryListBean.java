package com.qn.millennium.bean;

import java.util.List;

public class GetCategoryListBean {
    private List<com.qn.millennium.bean.CommonMultiBean> data;

    public List<com.qn.millennium.bean.CommonMultiBean> getData() {
        return data;
    }

    public static class DataDTO extends CommonMultiBean {
        private String categoryNum;
        private String categoryName;

        public String getCategoryNum() {
            return categoryNum;
        }

        public String getCategoryName() {
            return categoryName;
        }

    }
}
