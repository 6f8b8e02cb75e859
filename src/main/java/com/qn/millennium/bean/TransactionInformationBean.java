/*
 * Bundles a result code, a message, expenditure and income totals, and a list of
 * TransactionRecordBean entries, all stored and returned unchanged.
 */
package com.qn.millennium.bean;

import java.util.List;

public class TransactionInformationBean {
    private int result;
    private String msg;
    /**
     * Totals are floats, which keep about seven significant digits: 123456.78 is held as
     * 123456.78125, so exact money comparisons on these values can miss.
     */
    private float expenditure;
    private float income;
    private List<com.qn.millennium.bean.TransactionRecordBean> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public float getExpenditure() {
        return expenditure;
    }

    public float getIncome() {
        return income;
    }

    public List<com.qn.millennium.bean.TransactionRecordBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setExpenditure(float expenditure) {
        this.expenditure = expenditure;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public void setData(List<com.qn.millennium.bean.TransactionRecordBean> data) {
        this.data = data;
    }
}
