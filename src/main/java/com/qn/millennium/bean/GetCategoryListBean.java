package com.qn.millennium.bean;

public class GetCategoryListBean {
    private Object data;

    public Object getData() {
        return data;
    }

    public static class DataDTO {
        private Object categoryNum;
        private Object categoryName;

        public Object getCategoryNum() {
            return categoryNum;
        }

        public Object getCategoryName() {
            return categoryName;
        }

    }
}
