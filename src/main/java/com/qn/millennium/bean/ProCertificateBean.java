package com.qn.millennium.bean;

import java.util.List;

public class ProCertificateBean {
    private int result;
    private List<com.qn.millennium.bean.ProCertificateReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.ProCertificateReturnBean> getData() {
        return data;
    }

}
