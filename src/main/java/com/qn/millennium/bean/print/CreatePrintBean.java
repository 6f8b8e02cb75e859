/*
 * Carries a result code, a message and the new application's signId, a long that reads 0 if never
 * set; nothing here tells a real id apart from that default.
 */
package com.qn.millennium.bean.print;

/**
 * Answer to creating a seal application.
 */
public class CreatePrintBean {

    private int result;
    private String msg;
    private long signId;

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

    public long getSignId() {
        return signId;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }

}
