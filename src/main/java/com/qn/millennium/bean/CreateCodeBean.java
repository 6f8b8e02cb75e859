package com.qn.millennium.bean;

public class CreateCodeBean {
    private Object result;
    private String imgPath;

    public Object getResult() {
        return result;
    }

    public String getImgPath() {
        return imgPath;
    }

}
