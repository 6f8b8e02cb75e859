package com.qn.millennium.bean;

public class CountTaskBean {
    private Object code;
    private DataDTO data;

    public Object getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private Object countPerData;
        private Object countTotal;

        public Object getCountPerData() {
            return countPerData;
        }

        public Object getCountTotal() {
            return countTotal;
        }

        public static class CountPerDataDTO {
            private Object name;
            private Object value;
            private Object percent;

            public Object getName() {
                return name;
            }

            public Object getValue() {
                return value;
            }

            public Object getPercent() {
                return percent;
            }

            public void setPercent(Object percent) {
                this.percent = percent;
            }

        }
    }
}
