/*
 * Carries a points summary: an overall count, per-source amounts each paired with a Perc value, a
 * praise result string and a list of ChartDataBean items. It stores values only; nothing totals
 * the sources or derives a Perc from its amount.
 */
package com.qn.millennium.bean;

import java.util.List;

public class IntegralBean {
    //积分数量
    private float countTotal;
    //认证积分
    private String praiseResult;
    /**
     * Each amount has a matching Perc field; the two are set separately, so a Perc can disagree
     * with its amount.
     */
    private float certificationAward;
    private float certificationAwardPerc;
    //注册登录积分
    private float RegAward;
    /**
     * RegAward and RegAwardPerc start with a capital letter unlike the other fields, while their
     * accessors use the usual getRegAward form.
     */
    private float RegAwardPerc;
    //远程咨询费积分
    private float countTotalConsultation;
    private float consultationPerc;
    //进度款积分
    private float countTotalProject;
    /**
     * All amounts are float, so large values lose precision: above 16777216 not every whole number
     * can be represented.
     */
    private float projectPerc;
    //图例统计
    private List<ChartDataBean> chartData;
    //资料库积分
    private float countTotalLibray;
    private float librayPerc;

    public float getConsultationPerc() {
        return consultationPerc;
    }

    public void setConsultationPerc(float consultationPerc) {
        this.consultationPerc = consultationPerc;
    }

    public float getProjectPerc() {
        return projectPerc;
    }

    public void setProjectPerc(float projectPerc) {
        this.projectPerc = projectPerc;
    }

    public float getCountTotalLibray() {
        return countTotalLibray;
    }

    public void setCountTotalLibray(float countTotalLibray) {
        this.countTotalLibray = countTotalLibray;
    }

    public float getRegAwardPerc() {
        return RegAwardPerc;
    }

    public void setRegAwardPerc(float regAwardPerc) {
        RegAwardPerc = regAwardPerc;
    }

    public float getRegAward() {
        return RegAward;
    }

    /**
     * Assigns without this. because the lower-case parameter regAward differs in case from the
     * field RegAward.
     */
    public void setRegAward(float regAward) {
        RegAward = regAward;
    }

    public float getCountTotalProject() {
        return countTotalProject;
    }

    public void setCountTotalProject(float countTotalProject) {
        this.countTotalProject = countTotalProject;
    }

    public float getLibrayPerc() {
        return librayPerc;
    }

    public void setLibrayPerc(float librayPerc) {
        this.librayPerc = librayPerc;
    }

    /**
     * chartData is null until set, and the returned list is the stored reference itself.
     */
    public List<ChartDataBean> getChartData() {
        return chartData;
    }

    public void setChartData(List<ChartDataBean> chartData) {
        this.chartData = chartData;
    }

    public float getCertificationAward() {
        return certificationAward;
    }

    public void setCertificationAward(float certificationAward) {
        this.certificationAward = certificationAward;
    }

    public float getCertificationAwardPerc() {
        return certificationAwardPerc;
    }

    public void setCertificationAwardPerc(float certificationAwardPerc) {
        this.certificationAwardPerc = certificationAwardPerc;
    }

    public float getCountTotalConsultation() {
        return countTotalConsultation;
    }

    public void setCountTotalConsultation(float countTotalConsultation) {
        this.countTotalConsultation = countTotalConsultation;
    }

    public float getCountTotal() {
        return countTotal;
    }

    public void setCountTotal(float countTotal) {
        this.countTotal = countTotal;
    }

    public String getPraiseResult() {
        return praiseResult;
    }

    /**
     * praiseResult is a String while every other scalar here is a float, so it is stored unparsed.
     */
    public void setPraiseResult(String praiseResult) {
        this.praiseResult = praiseResult;
    }
}
