package com.qn.millennium.bean;

public class UpTaskFileBean {
    private int code;
    private Object message;

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public static class FileListDTO {
    }
}
