/*
 * Holds a message and one EnterCenterReturnBean in data. The type is written fully qualified,
 * which names the same class the simple name would here.
 */
package com.qn.millennium.bean;

public class EnterCenterBean {
    private String msg;
    private com.qn.millennium.bean.EnterCenterReturnBean data;

    public String getMsg() {
        return msg;
    }

    public com.qn.millennium.bean.EnterCenterReturnBean getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(com.qn.millennium.bean.EnterCenterReturnBean data) {
        this.data = data;
    }
}
