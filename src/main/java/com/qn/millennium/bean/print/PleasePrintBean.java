/*
 * Wraps a result code and message around a DataBean whose list holds PrintInfoList entries, so the
 * entries sit two levels down and either getData or getList can return null.
 */
package com.qn.millennium.bean.print;

import java.util.List;

/**
 * Page of seal applications.
 */
public class PleasePrintBean {

    private int result;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, needing no outer PleasePrintBean instance.
     */
    public static class DataBean {

        private List<PrintInfoList> list;

        public List<PrintInfoList> getList() {
            return list;
        }

        public void setList(List<PrintInfoList> list) {
            this.list = list;
        }

    }
}
