/*
 * Wraps a result code and message around a list of DataBean entries, each a user id and name,
 * stored and returned as given.
 */
package com.qn.millennium.bean.signature;

import java.util.List;

/**
 * Users allowed to use a seal.
 */
public class SealUserBean {

    private int result;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries are built without an outer SealUserBean; its id is a long
     * and reads 0 if unset.
     */
    public static class DataBean {

        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
