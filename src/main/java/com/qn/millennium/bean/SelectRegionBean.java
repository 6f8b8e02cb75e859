/*
 * Wraps a single region name inside DataBean. Callers go through getData().getRegionName() and get
 * a NullPointerException if data was never set.
 */
package com.qn.millennium.bean;

public class SelectRegionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String regionName;

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
