/*
 * Pairs an integer result with a list of ProCertificateReturnBean entries, named by their full
 * package path. getData returns the list given to setData as is, or null if none was set.
 */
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

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<com.qn.millennium.bean.ProCertificateReturnBean> data) {
        this.data = data;
    }
}
