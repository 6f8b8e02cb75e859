package com.qn.millennium.bean;

import java.util.List;

public class OurTeamBean {
    private int result;
    private List<OurTeamReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<OurTeamReturnBean> getData() {
        return data;
    }

}
