/*
 * Maps a paged list response: an int result code, a page count and a list of Library entries
 * shaped like the sample JSON on the class.
 */
package com.qn.millennium.bean;

import java.util.List;

public class MyLibraryBean {
    /**
     * result : 1
     * totalPageCount : 2
     * data : [{"id":2,"libraryName":"会议文件收藏","type":1},{"id":4,"libraryName":"影音文件收藏","type":2},{"id":3,"libraryName":"放在外面测试","type":1},{"id":7,"libraryName":"群公告收藏","type":4},{"id":1,"libraryName":"默认分类","type":0},{"id":8,"libraryName":"收藏卡包","type":5}]
     */

    private int result;
    /**
     * Held as a double, so a page count of 2 is stored as 2.0; convert it before using it as a
     * loop bound or page index.
     */
    private double totalPageCount;
    private List<Library> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public double getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(double totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public List<Library> getData() {
        return data;
    }

    public void setData(List<Library> data) {
        this.data = data;
    }

}
