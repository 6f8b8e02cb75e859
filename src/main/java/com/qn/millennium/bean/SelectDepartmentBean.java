/*
 * Holds a flat list of departments. Each DataDTO extends CommonMultiBean and adds a numeric id, a
 * name and a separate value string. The list is kept by reference and stays null until setData
 * runs.
 */
package com.qn.millennium.bean;

import java.util.List;

public class SelectDepartmentBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO extends CommonMultiBean {
        /**
         * Defaults to 0 when never set.
         */
        private long id;
        private String departmentName;
        private String value;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }
}
