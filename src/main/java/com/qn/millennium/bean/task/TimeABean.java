/*
 * Wraps timeline entries one level deeper than HistoryDesBean: they are at getData().getList(),
 * not getData(), though both use TimeAxisTaskBean.
 */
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

    /**
     * Holds only the list; it is null until setList is called.
     */
    public static class DataBean {
        private List<TimeAxisTaskBean> list;

        public List<TimeAxisTaskBean> getList() {
            return list;
        }

        public void setList(List<TimeAxisTaskBean> list) {
            this.list = list;
        }
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
