/*
 * Carries project integral totals: float scores for demand and service aspects, overall totals,
 * int counts of demands and services, and a list of ProjectChartData points. Each accessor stores
 * and returns its value as given. No total is computed here from the other fields, so setting a
 * component score never updates countTotal, countTotalDemand or countTotalService. The caller must
 * fill them consistently.
 */
package com.qn.millennium.bean;

import java.util.List;

public class ProjectIntegralBean {
    /**
     * Float fields keep about seven significant digits, so a value like 0.1 is stored as about
     * 0.100000001; unset floats read 0.0.
     */
    private float countDemandSpeed;
    private float countTotalService;
    private float countTotalDemand;
    private float countDemandSituation;
    private float countServiceSpeed;
    private float countTotal;
    private float countServiceAttitude;
    private float countServiceQuality;
    private float countDemandClear;
    /**
     * Counts are ints starting at 0, and nothing here ties countDemandNum or countServiceNum to
     * the number of chartData points.
     */
    private int countDemandNum;
    private int countServiceNum;
    /**
     * Null until setChartData runs, so callers must check before iterating; the setter keeps the
     * caller's list reference rather than a copy.
     */
    private List<ProjectChartData> chartData;

    public int getCountServiceNum() {
        return countServiceNum;
    }

    public void setCountServiceNum(int countServiceNum) {
        this.countServiceNum = countServiceNum;
    }

    public List<ProjectChartData> getChartData() {
        return chartData;
    }

    public void setChartData(List<ProjectChartData> chartData) {
        this.chartData = chartData;
    }

    public int getCountDemandNum() {
        return countDemandNum;
    }

    public void setCountDemandNum(int countDemandNum) {
        this.countDemandNum = countDemandNum;
    }

    public float getCountDemandClear() {
        return countDemandClear;
    }

    public void setCountDemandClear(float countDemandClear) {
        this.countDemandClear = countDemandClear;
    }

    public float getCountDemandSituation() {
        return countDemandSituation;
    }

    public void setCountDemandSituation(float countDemandSituation) {
        this.countDemandSituation = countDemandSituation;
    }

    public float getCountDemandSpeed() {
        return countDemandSpeed;
    }

    public void setCountDemandSpeed(float countDemandSpeed) {
        this.countDemandSpeed = countDemandSpeed;
    }

    public float getCountTotalService() {
        return countTotalService;
    }

    public void setCountTotalService(float countTotalService) {
        this.countTotalService = countTotalService;
    }

    public float getCountTotalDemand() {
        return countTotalDemand;
    }

    public void setCountTotalDemand(float countTotalDemand) {
        this.countTotalDemand = countTotalDemand;
    }

    public float getCountServiceSpeed() {
        return countServiceSpeed;
    }

    public void setCountServiceSpeed(float countServiceSpeed) {
        this.countServiceSpeed = countServiceSpeed;
    }

    public float getCountTotal() {
        return countTotal;
    }

    public void setCountTotal(float countTotal) {
        this.countTotal = countTotal;
    }

    public float getCountServiceAttitude() {
        return countServiceAttitude;
    }

    public void setCountServiceAttitude(float countServiceAttitude) {
        this.countServiceAttitude = countServiceAttitude;
    }

    public float getCountServiceQuality() {
        return countServiceQuality;
    }

    public void setCountServiceQuality(float countServiceQuality) {
        this.countServiceQuality = countServiceQuality;
    }

}
