/*
 * Pairs a list of ConsulReturnBean entries with an int result. The list is null until setData runs
 * and is returned without copying.
 */
package com.qn.millennium.bean;

import java.util.List;

public class ConsulBean {
    private List<ConsulReturnBean> data;
    private int result;

    public List<ConsulReturnBean> getData() {
        return data;
    }

    public void setData(List<ConsulReturnBean> data) {
        this.data = data;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

}
