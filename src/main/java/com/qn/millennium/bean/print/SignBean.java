/*
 * Carries a result code, a message and the path of the sealed PDF; the path is returned exactly as
 * set and reads null when the reply holds none.
 */
package com.qn.millennium.bean.print;

/**
 * Answer to sealing a file: the sealed PDF path.
 */
public class SignBean {

    private int result;
    private String msg;
    private String sealPdfPath;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSealPdfPath() {
        return sealPdfPath;
    }

    public void setSealPdfPath(String sealPdfPath) {
        this.sealPdfPath = sealPdfPath;
    }

}
