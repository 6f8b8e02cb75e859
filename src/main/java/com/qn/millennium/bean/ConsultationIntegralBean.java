/*
 * Consultation totals: an int count, float scores for attitude, professional, speed and total, and
 * a list of ConsulChartData points. Each total is a separate field, and nothing here computes
 * countTotal from the other scores or from chartData, so they can disagree if set separately.
 */
package com.qn.millennium.bean;

import java.util.List;

public class ConsultationIntegralBean {

    /**
     * The score fields are floats, so they can hold fractional values such as 4.5, while
     * countConsultationNum is a whole count.
     */
    private float countAttitude;
    private int countConsultationNum;
    private float countProfessional;
    private float countTotal;
    /**
     * Stays null until setChartData is called, and the getter returns the stored list itself
     * rather than a copy.
     */
    private List<ConsulChartData> chartData;
    private float countSpeed;

    public int getCountConsultationNum() {
        return countConsultationNum;
    }

    public void setCountConsultationNum(int countConsultationNum) {
        this.countConsultationNum = countConsultationNum;
    }

    public float getCountAttitude() {
        return countAttitude;
    }

    public void setCountAttitude(float countAttitude) {
        this.countAttitude = countAttitude;
    }

    public float getCountProfessional() {
        return countProfessional;
    }

    public void setCountProfessional(float countProfessional) {
        this.countProfessional = countProfessional;
    }

    public List<ConsulChartData> getChartData() {
        return chartData;
    }

    public void setChartData(List<ConsulChartData> chartData) {
        this.chartData = chartData;
    }

    /**
     * Returns the stored total as it was set; it is not recalculated from countAttitude,
     * countProfessional or countSpeed.
     */
    public float getCountTotal() {
        return countTotal;
    }

    public void setCountTotal(float countTotal) {
        this.countTotal = countTotal;
    }

    public float getCountSpeed() {
        return countSpeed;
    }

    public void setCountSpeed(float countSpeed) {
        this.countSpeed = countSpeed;
    }
}
