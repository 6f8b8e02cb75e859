/*
 * Holds an int result code, a message string and a seal path string, each behind a getter and
 * setter. Nothing is checked or derived here, so the fields start as 0 or null.
 */
package com.qn.millennium.bean.signature;

public class SignatureBean {
    private int result;
    private String msg;
    private String sealPath;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getSealPath() {
        return sealPath;
    }

    public void setSealPath(String sealPath) {
        this.sealPath = sealPath;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
