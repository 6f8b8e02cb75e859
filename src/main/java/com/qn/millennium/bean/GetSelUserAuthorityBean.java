/*
 * Holds the user's selected first and secondary authority ids under data, read through getData()
 * and plain accessors.
 */
package com.qn.millennium.bean;

public class GetSelUserAuthorityBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both ids are Strings, while the DataDTO ids in GetAccountAuthorityBean are ints, so
         * matching them against tree nodes needs a conversion. Both stay null until set.
         */
        private String firstAuthorityId;
        private String secondaryAuthorityId;

        public String getFirstAuthorityId() {
            return firstAuthorityId;
        }

        public void setFirstAuthorityId(String firstAuthorityId) {
            this.firstAuthorityId = firstAuthorityId;
        }

        public String getSecondaryAuthorityId() {
            return secondaryAuthorityId;
        }

        public void setSecondaryAuthorityId(String secondaryAuthorityId) {
            this.secondaryAuthorityId = secondaryAuthorityId;
        }

    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
