/*
 * Pairs an integer result with an ArrayList of PersonalWorksReturnBean entries. The type is
 * written with its fully qualified name even though it is in the same package. data is null until
 * setData is called.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;

public class PersonalWorksBean {
    private int result;
    private ArrayList<com.qn.millennium.bean.PersonalWorksReturnBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public ArrayList<com.qn.millennium.bean.PersonalWorksReturnBean> getData() {
        return data;
    }

    public void setData(ArrayList<com.qn.millennium.bean.PersonalWorksReturnBean> data) {
        this.data = data;
    }
}
