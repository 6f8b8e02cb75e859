/*
 * Pairs an int result with a list of SubjectReturnBean entries. SrcDemandBean holds the same row
 * type one level deeper, inside its DataBean.
 */
package com.qn.millennium.bean;

import java.util.List;

public class SubjectBean {
    private int result;
    public void setResult(int result) { this.result = result; }
    private List<com.qn.millennium.bean.SubjectReturnBean> data;
    public void setData(List<com.qn.millennium.bean.SubjectReturnBean> data) { this.data = data; }

    public int getResult() {
        return result;
    }

    public List<com.qn.millennium.bean.SubjectReturnBean> getData() {
        return data;
    }

}
