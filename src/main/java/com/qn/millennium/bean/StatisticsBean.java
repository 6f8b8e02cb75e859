/*
 * Holds an int result and a DataBean whose only field is a CountTaskMapBean. The counts live in
 * that type, so readers call getData().getCountTaskMap() and must handle null at each step.
 */
package com.qn.millennium.bean;

public class StatisticsBean {
    private int result;
    /**
     * Null until setData runs, while result still reads 0 in that case.
     */
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private com.qn.millennium.bean.CountTaskMapBean countTaskMap;

        public com.qn.millennium.bean.CountTaskMapBean getCountTaskMap() {
            return countTaskMap;
        }

        public void setCountTaskMap(com.qn.millennium.bean.CountTaskMapBean countTaskMap) {
            this.countTaskMap = countTaskMap;
        }
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
