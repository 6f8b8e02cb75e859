/*
 * Pairs an integer result with an ArrayList of team entries. Both are plain stored values, and
 * data stays null until setData is called.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;

public class OurTeamBean {
    private int result;
    private ArrayList<OurTeamReturnBean> data;

    public int getResult() {
        return result;
    }

    public ArrayList<OurTeamReturnBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(ArrayList<OurTeamReturnBean> data) {
        this.data = data;
    }
}
