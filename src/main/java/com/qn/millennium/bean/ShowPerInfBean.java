/*
 * Holds a plain String array under data, stored and returned as the same array.
 */
package com.qn.millennium.bean;

public class ShowPerInfBean {
    private String[] data;

    public String[] getData() {
        return data;
    }

    public void setData(String[] data) {
        this.data = data;
    }
}
