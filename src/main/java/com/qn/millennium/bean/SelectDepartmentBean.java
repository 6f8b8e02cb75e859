package com.qn.millennium.bean;

import java.util.List;

public class SelectDepartmentBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO extends CommonMultiBean {
        private long id;
        private String departmentName;
        private String value;

        public long getId() {
            return id;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getValue() {
            return value;
        }

    }
}
