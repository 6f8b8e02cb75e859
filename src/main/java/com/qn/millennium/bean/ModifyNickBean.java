/*
 * Holds a String msg, an int result, a topPic and a nickName, each with a getter and setter;
 * result reads 0 when never set.
 */
package com.qn.millennium.bean;

public class ModifyNickBean {
    private String msg;
    private int result;
    /**
     * Spelled topPic, matching LoginBean.DataBean rather than toppic in LoginReturnBean.
     */
    private String topPic;
    private String nickName;

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public String getTopPic() {
        return topPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
