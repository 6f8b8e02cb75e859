package com.qn.millennium.bean;

//bean层：表现层，用于完成Json数据与javabean的映射和转换
public class SubjectDetailsNewBean extends CommonBean {

    /**
     * Detail payload. It stays null when the response has no data key.
     */
    public SubjectDetailsBean data;

}
