/*
 * Pairs an int result with an ArrayList of CompanyCaseReturnBean entries. The field type is the
 * concrete ArrayList, so setData accepts only that class and not another List.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;

public class CompanyCaseBean {
    private int result;
    private ArrayList<CompanyCaseReturnBean> data;

    public int getResult() {
        return result;
    }

    public ArrayList<CompanyCaseReturnBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(ArrayList<CompanyCaseReturnBean> data) {
        this.data = data;
    }
}
