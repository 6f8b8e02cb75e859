/*
 * Carries an int mg and two strings, all given together to the single constructor and replaceable
 * one at a time through the setters. There is no no-argument constructor, so every instance starts
 * with all three values supplied.
 */
package com.qn.millennium.bean;

public class MillBean {
    private int mg;
    private String pdfName;
    private String pdfBigSmall;

    public MillBean(int mg, String pdfName,String pdfBigSmall) {
        this.mg = mg;
        this.pdfName = pdfName;
        this.pdfBigSmall = pdfBigSmall;
    }

    public int getMg() {
        return mg;
    }

    public void setMg(int mg) {
        this.mg = mg;
    }

    public String getPdfName() {
        return pdfName;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public String getPdfBigSmall() {
        return pdfBigSmall;
    }

    public void setPdfBigSmall(String pdfBigSmall) {
        this.pdfBigSmall = pdfBigSmall;
    }
}
