package com.qn.millennium.bean.task;

public class AllTaskOrderBean {
    private String fileName;
    private Object createTime;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public String getFilePath() {
        return filePath;
    }

}
