package com.qn.millennium.bean;

public class UpTaskFileBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class FileListDTO {
    }
}
