/*
 * One dated chart point with four integer integration values. Each value has one getter and two
 * setters whose names differ only in the case of the letter after set.
 */
package com.qn.millennium.bean;

public class ChartDataBean {

    private int cIntegration;
    private String date;
    private int lIntegration;
    private int pIntegration;
    private int sIntegration;

    /**
     * The getters use the lowercase spelling, such as getcIntegration, while setters exist in both
     * spellings.
     */
    public int getcIntegration() {
        return cIntegration;
    }

    public void setcIntegration(int cIntegration) {
        this.cIntegration = cIntegration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getlIntegration() {
        return lIntegration;
    }

    public void setlIntegration(int lIntegration) {
        this.lIntegration = lIntegration;
    }

    public int getpIntegration() {
        return pIntegration;
    }

    public void setpIntegration(int pIntegration) {
        this.pIntegration = pIntegration;
    }

    public int getsIntegration() {
        return sIntegration;
    }

    public void setsIntegration(int sIntegration) {
        this.sIntegration = sIntegration;
    }
    /**
     * setCIntegration writes the same cIntegration field as setcIntegration, so calling either one
     * leaves the same value.
     */
    public void setCIntegration(int cIntegration) {
        this.cIntegration = cIntegration;
    }

    /**
     * Like the other upper-case setters, this writes the field shared with its lowercase twin, so
     * setting 5 through one and reading getlIntegration returns 5.
     */
    public void setLIntegration(int lIntegration) {
        this.lIntegration = lIntegration;
    }

    public void setPIntegration(int pIntegration) {
        this.pIntegration = pIntegration;
    }

    public void setSIntegration(int sIntegration) {
        this.sIntegration = sIntegration;
    }
}
