package com.qn.millennium.bean;

import java.util.List;

public class GetAccountAuthorityBean {
    private Object data;

    public Object getData() {
        return data;
    }

    public static class DataDTO {
        private Object id;
        private List<DataDTO.SecondaryListBean> secondaryList;
        private Object name;
        private Object itemType;

        public Object getId() {
            return id;
        }

        public List<DataDTO.SecondaryListBean> getSecondaryList() {
            return secondaryList;
        }

        public Object getName() {
            return name;
        }

        public Object getItemType() {
            return itemType;
        }

        public static class SecondaryListBean {
        }
    }
}
