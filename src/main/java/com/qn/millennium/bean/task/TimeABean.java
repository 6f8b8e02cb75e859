package com.qn.millennium.bean.task;

import java.util.List;

public class TimeABean {
    private int result;
    private String msg;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TimeAxisTaskBean> list;

        public List<TimeAxisTaskBean> getList() {
            return list;
        }

    }
}
