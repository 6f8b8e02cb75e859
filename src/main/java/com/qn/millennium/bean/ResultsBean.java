/*
 * Only the two values are stored, and no meaning is assigned to result codes here. result reads 0
 * until set.
 */
package com.qn.millennium.bean;

/**
 * Plain answer: result and msg.
 */
public class ResultsBean {

    private int result;
    private String msg;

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

}
