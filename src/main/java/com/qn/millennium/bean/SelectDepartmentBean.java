package com.qn.millennium.bean;

import java.util.List;

public class SelectDepartmentBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private Object id;
        private String departmentName;
        private Object value;

        public Object getId() {
            return id;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public Object getValue() {
            return value;
        }

    }
}
