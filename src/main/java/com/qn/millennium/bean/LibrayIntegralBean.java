/*
 * Carries a points summary for library content: file and article counts as ints; browse,
 * collection, download, praise and total points as floats; and a list of LibrayChartData points.
 * It only stores values, and countTotal is not computed from the other fields.
 */
package com.qn.millennium.bean;

import java.util.List;

public class LibrayIntegralBean {

    public int getCountFile() {
        return countFile;
    }

    public void setCountFile(int countFile) {
        this.countFile = countFile;
    }

    public float getCountPraise() {
        return countPraise;
    }

    public void setCountPraise(float countPraise) {
        this.countPraise = countPraise;
    }

    /**
     * chartData is null until set and is returned as the stored reference, so callers must check
     * for null, and changes they make show here.
     */
    public List<LibrayChartData> getChartData() {
        return chartData;
    }

    public void setChartData(List<LibrayChartData> chartData) {
        this.chartData = chartData;
    }

    public float getCountBrowse() {
        return countBrowse;
    }

    public void setCountBrowse(float countBrowse) {
        this.countBrowse = countBrowse;
    }

    public int getCountArticle() {
        return countArticle;
    }

    public void setCountArticle(int countArticle) {
        this.countArticle = countArticle;
    }

    public float getCountCollection() {
        return countCollection;
    }

    public void setCountCollection(float countCollection) {
        this.countCollection = countCollection;
    }

    /**
     * Any float is accepted, so a total that differs from the sum of the four point fields is kept
     * as is.
     */
    public float getCountTotal() {
        return countTotal;
    }

    public void setCountTotal(float countTotal) {
        this.countTotal = countTotal;
    }

    public float getCountDownload() {
        return countDownload;
    }

    public void setCountDownload(float countDownload) {
        this.countDownload = countDownload;
    }


    /**
     * 文件总数
     */
    private int countFile;

    /**
     * 浏览积分
     */
    private float countBrowse;
    /**
     * 文章总数
     */
    private int countArticle;
    /**
     * 收藏积分
     */
    private float countCollection;
    /**
     * 下载积分
     */
    private float countDownload;
    /**
     * 点赞积分
     */
    private float countPraise;

    /**
     * 合计 积分
     */
    private float countTotal;
    /**
     * 图例
     */
    private List<LibrayChartData> chartData;

}
