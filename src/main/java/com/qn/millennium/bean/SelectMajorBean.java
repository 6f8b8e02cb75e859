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

        public String getRealName() {
            return realName;
        }

    }
}
