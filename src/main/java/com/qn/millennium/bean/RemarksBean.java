/*
 * Holds a reply with msg, result, a group name and, in the field date, a nested RemarksReturnBean
 * carrying the friend's id and remark name. The group name sits on the outer object while the
 * remark name sits on the nested one, so callers read the two from different levels.
 */
package com.qn.millennium.bean;

/**
 * The group and remark name of a friend.
 */
public class RemarksBean {

    private String msg;
    private int result;
    private String groupName;
    /**
     * date is null until setDate runs, and in that case getDate().getRemarkName() throws
     * NullPointerException.
     */
    private RemarksReturnBean date;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public RemarksReturnBean getDate() {
        return date;
    }

    public void setDate(RemarksReturnBean date) {
        this.date = date;
    }

    public static class RemarksReturnBean {

        /**
         * id is a long that reads 0 when unset.
         */
        private long id;
        private String remarkName;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

    }
}
