package com.qn.millennium.bean;

public class ModifyNickBean {
    private String msg;
    private int result;
    private Object topPic;
    private Object nickName;

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public Object getTopPic() {
        return topPic;
    }

    public Object getNickName() {
        return nickName;
    }

}
