/*
 * Carries three string values, identificationInfo, countTotal and pic, through getters and setters
 * that contain no logic.
 */
package com.qn.millennium.bean;

public class EnterCenterReturnBean {

    private String  identificationInfo;

    public String getIdentificationInfo() {
        return identificationInfo;
    }

    public void setIdentificationInfo(String identificationInfo) {
        this.identificationInfo = identificationInfo;
    }

    /**
     * countTotal is held as a String rather than a number, so any counting or formatting is left
     * to the code that sets and reads it.
     */
    public String getCountTotal() {
        return countTotal;
    }

    public void setCountTotal(String countTotal) {
        this.countTotal = countTotal;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    private String  countTotal;
    private String  pic;
}
