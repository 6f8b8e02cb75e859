/*
 * Holds a result code and a list of education entries in EducatExperiencesReturnBean form; data
 * stays null and result 0 until set.
 */
package com.qn.millennium.bean;

import java.util.List;

public class EducatExperiencesBean {
    private int result;
    private List<EducatExperiencesReturnBean> data;

    public int getResult() {
        return result;
    }

    public List<EducatExperiencesReturnBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<EducatExperiencesReturnBean> data) {
        this.data = data;
    }
}
