/*
 * Holds an int result and a data block carrying one phone number as a string. data is null until
 * set, so check it before calling getPhoneNum().
 */
package com.qn.millennium.bean;

public class ErpriseBean {
    private int result;
    public void setResult(int result) { this.result = result; }
    private DataBean data;
    public void setData(DataBean data) { this.data = data; }

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phoneNum;
        public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }

        public String getPhoneNum() {
            return phoneNum;
        }

    }
}
