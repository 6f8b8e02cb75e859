package com.qn.millennium.bean;

import java.util.List;

public class StartingMeetBean {
    private int result;
    private String msg;
    private List<StartingMeetReturnBean> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<StartingMeetReturnBean> getData() {
        return data;
    }

}
