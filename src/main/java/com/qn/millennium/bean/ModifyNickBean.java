package com.qn.millennium.bean;

public class ModifyNickBean {
    private String msg;
    private int result;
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

}
