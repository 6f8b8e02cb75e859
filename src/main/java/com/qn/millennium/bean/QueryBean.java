/*
 * Pairs a message with a list of query entries. Unlike most replies here it has no result field,
 * and data is null until set.
 */
package com.qn.millennium.bean;

import java.util.List;

public class QueryBean {
    private String msg;
    private List<QueryReturnBean> data;

    public String getMsg() {
        return msg;
    }

    public List<QueryReturnBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<QueryReturnBean> data) {
        this.data = data;
    }
}
