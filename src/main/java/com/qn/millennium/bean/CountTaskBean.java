/*
 * Holds counts in a nested DataDTO: a total and a list of CountPerDataDTO items, each with a name,
 * a value and a percent. The outer bean adds an int code. Only plain getters and setters are
 * present, so nothing here computes percent from value and countTotal or checks that the values
 * add up.
 */
package com.qn.millennium.bean;

import java.util.List;

public class CountTaskBean {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<DataDTO.CountPerDataDTO> countPerData;
        /**
         * countTotal is a separate int, not summed from countPerData here, so the two can disagree
         * when they are set independently.
         */
        private int countTotal;

        public List<DataDTO.CountPerDataDTO> getCountPerData() {
            return countPerData;
        }

        public int getCountTotal() {
            return countTotal;
        }

        public static class CountPerDataDTO {
            private String name;
            private int value;
            /**
             * percent is an int, so a share such as 33.3 can only be stored as a whole number; the
             * class itself never fills it.
             */
            private int percent;

            public String getName() {
                return name;
            }

            public int getValue() {
                return value;
            }

            public int getPercent() {
                return percent;
            }

            public void setPercent(int percent) {
                this.percent = percent;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        public void setCountPerData(List<DataDTO.CountPerDataDTO> countPerData) {
            this.countPerData = countPerData;
        }

        public void setCountTotal(int countTotal) {
            this.countTotal = countTotal;
        }
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }
}
