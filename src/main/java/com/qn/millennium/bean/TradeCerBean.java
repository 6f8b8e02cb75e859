package com.qn.millennium.bean;

import java.util.List;

public class TradeCerBean {
    private int result;
    private List<com.qn.millennium.bean.TradeCerReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.TradeCerReturnBean> getData() {
        return data;
    }

}
