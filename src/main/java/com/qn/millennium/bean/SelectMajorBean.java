package com.qn.millennium.bean;

import java.util.List;

public class SelectMajorBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private Object value;
        private Object realName;

        public Object getValue() {
            return value;
        }

        public Object getRealName() {
            return realName;
        }

    }
}
