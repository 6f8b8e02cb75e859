/*
 * Holds an int result and the oldPhone String through plain accessors; oldPhone is null and result
 * is 0 until set.
 */
package com.qn.millennium.bean;

public class CurrentPhoneBean {
    private int result;
    private String oldPhone;

    public int getResult() {
        return result;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }
}
