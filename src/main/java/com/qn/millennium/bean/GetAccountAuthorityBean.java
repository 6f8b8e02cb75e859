package com.qn.millennium.bean;

import java.util.List;

public class GetAccountAuthorityBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        public int level;
        public long parentId;
        public long gradFaId;
        public boolean isCheck;
        public boolean hasCheck;
        public String desc;
        private int id;
        private List<DataDTO> secondaryList;
        private String name;
        private int itemType;

        public int getId() {
            return id;
        }

        public List<DataDTO> getSecondaryList() {
            return secondaryList;
        }

        public String getName() {
            return name;
        }

        public int getItemType() {
            return itemType;
        }

    }
}
