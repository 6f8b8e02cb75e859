/*
 * Holds one page of a subject list: the items, plus a total count, a page count and a result code.
 */
package com.qn.millennium.bean;

import java.util.List;

//根据用户登录名查询用户中心我的课题列表returnBean
public class SubjectNewBean {

    /**
     * totalCount : 11
     * data : [9,]
     * totalPageCount : 2
     * result : 1
     */

    private double totalCount;
    /**
     * All three numbers are doubles, so whole values such as 11 read back as 11.0; cast to int
     * before using them as counts or indexes.
     */
    private double totalPageCount;
    private double result;
    private List<SubjectReturnBean> data;

    public double getResult() {
        return result;
    }

    public void setResult(double result) {
        this.result = result;
    }

    public double getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(double totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public double getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    public List<SubjectReturnBean> getData() {
        return data;
    }

    public void setData(List<SubjectReturnBean> data) {
        this.data = data;
    }
}
