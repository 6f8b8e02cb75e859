/*
 * Wraps a DataBean that carries one int flag, isSelectAll, read as getData().getIsSelectAll().
 */
package com.qn.millennium.bean;

public class ISOIsSelectAllBean {
    private DataBean data;

    /**
     * Null until setData runs, so the chained read needs a null check.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isSelectAll;

        public int getIsSelectAll() {
            return isSelectAll;
        }

        public void setIsSelectAll(int isSelectAll) {
            this.isSelectAll = isSelectAll;
        }

    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
