/*
 * Carries a list of permission nodes under data. Each DataDTO may hold its own children in
 * secondaryList, which forms a tree that the list adapter reads through getItemType.
 */
package com.qn.millennium.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GetAccountAuthorityBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements MultiItemEntity {
        /**
         * These six fields are public with no accessors, so other code reads and writes them
         * directly. Level is the one that getItemType returns, and it stays 0 until it is
         * assigned.
         */
        public int level;
        public int parentId;
        public int gradFaId;
        public boolean isCheck;
        public boolean hasCheck;
        public String desc;
        private int id;
        /**
         * Children use the same DataDTO type, so the tree can nest to any depth. When this is null
         * the node has no child list.
         */
        private List<DataDTO> secondaryList;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<DataDTO> getSecondaryList() {
            return secondaryList;
        }

        public void setSecondaryList(List<DataDTO> secondaryList) {
            this.secondaryList = secondaryList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /** the tree level (1..3) set when the tree is flattened picks the row layout */
        @Override
        public int getItemType() {
            return level;
        }
    }
}
