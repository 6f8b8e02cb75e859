/*
 * Holds one chart point: a date string and two float values for demand and service.
 * ProjectIntegralBean keeps a list of these as its chartData. Values are stored as given, and a
 * float that was never set reads 0.0.
 */
package com.qn.millennium.bean;

public class ProjectChartData {
    private String date;
    private float demandIntegration;
    private float serviceIntegration;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getDemandIntegration() {
        return demandIntegration;
    }

    public void setDemandIntegration(float demandIntegration) {
        this.demandIntegration = demandIntegration;
    }

    public float getServiceIntegration() {
        return serviceIntegration;
    }

    public void setServiceIntegration(float serviceIntegration) {
        this.serviceIntegration = serviceIntegration;
    }
}
