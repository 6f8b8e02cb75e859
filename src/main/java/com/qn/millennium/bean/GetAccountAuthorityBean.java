package com.qn.millennium.bean;

import java.util.List;

public class GetAccountAuthorityBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private List<DataDTO.SecondaryListBean> secondaryList;
        private String name;
        private int itemType;

        public int getId() {
            return id;
        }

        public List<DataDTO.SecondaryListBean> getSecondaryList() {
            return secondaryList;
        }

        public String getName() {
            return name;
        }

        public int getItemType() {
            return itemType;
        }

        public static class SecondaryListBean {
        }
    }
}
