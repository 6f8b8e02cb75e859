/*
 * Holds a list of DataDTO entries, each a pair of strings, value and realName. Unlike the
 * department entries, these do not extend CommonMultiBean and carry no numeric id. The list stays
 * null until setData runs.
 */
package com.qn.millennium.bean;

import java.util.List;

public class SelectMajorBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String value;
        private String realName;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }
}
