package com.qn.millennium.bean;

import java.util.List;

public class QueryBean {
    private Object msg;
    private List<QueryReturnBean> data;

    public Object getMsg() {
        return msg;
    }

    public List<QueryReturnBean> getData() {
        return data;
    }

}
