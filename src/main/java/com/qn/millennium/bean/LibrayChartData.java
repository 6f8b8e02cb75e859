/*
 * Holds one chart point with browse, collection, download and praise points for a single date,
 * through plain accessors; LibrayIntegralBean keeps a list of these.
 */
package com.qn.millennium.bean;

public class LibrayChartData {

    /**
     * Point values are int, unlike the float totals in LibrayIntegralBean.
     */
    public int getBrowseIntegration() {
        return browseIntegration;
    }

    public void setBrowseIntegration(int browseIntegration) {
        this.browseIntegration = browseIntegration;
    }

    public int getCollectionIntegration() {
        return collectionIntegration;
    }

    public void setCollectionIntegration(int collectionIntegration) {
        this.collectionIntegration = collectionIntegration;
    }

    /**
     * date is kept as text in the year-month form given by its field comment and is never parsed,
     * so ordering points by date is left to callers.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDownloadIntegration() {
        return downloadIntegration;
    }

    public void setDownloadIntegration(int downloadIntegration) {
        this.downloadIntegration = downloadIntegration;
    }

    public int getPraiseIntegration() {
        return praiseIntegration;
    }

    public void setPraiseIntegration(int praiseIntegration) {
        this.praiseIntegration = praiseIntegration;
    }

    /**
     * 浏览积分
     */
    private int browseIntegration;
    /**
     * 收藏积分
     */
    private int collectionIntegration;
    /**
     * 时间 yyyy-MM
     */
    private String date;
    /**
     * 下载积分
     */
    private int downloadIntegration;
    /**
     * 点赞积分
     */
    private int praiseIntegration;


}
