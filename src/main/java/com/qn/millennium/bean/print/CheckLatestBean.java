/*
 * Wraps a result code and message around a single SignFilesBean, not a list; when data is absent
 * getData returns null, so callers must check before reading the file.
 */
package com.qn.millennium.bean.print;

/**
 * Latest sealed file of an application.
 */
public class CheckLatestBean {

    private int result;
    private String msg;
    private SignFilesBean data;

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

    public SignFilesBean getData() {
        return data;
    }

    public void setData(SignFilesBean data) {
        this.data = data;
    }

}
