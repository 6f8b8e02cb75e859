/*
 * Carries one boolean check in a nested DataBean, reached through getData, which is null until
 * setData runs.
 */
package com.qn.millennium.bean;

public class CheckFileBatchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Defaults to false because it is a primitive.
         */
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
