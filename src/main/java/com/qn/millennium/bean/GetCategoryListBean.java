/*
 * Holds category rows under data. Each row is a DataDTO that adds a category number and name to
 * what CommonMultiBean provides.
 */
package com.qn.millennium.bean;

import java.util.List;

public class GetCategoryListBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO extends CommonMultiBean {
        /**
         * The number is kept as text, so leading zeros survive and comparisons go by string
         * equality, not by numeric value.
         */
        private String categoryNum;
        private String categoryName;

        public String getCategoryNum() {
            return categoryNum;
        }

        public void setCategoryNum(String categoryNum) {
            this.categoryNum = categoryNum;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

    }
}
