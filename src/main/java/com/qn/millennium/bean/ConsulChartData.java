/*
 * One dated point with three integer integration scores for attitude, professional and speed.
 * ConsultationIntegralBean keeps a list of these in its chartData.
 */
package com.qn.millennium.bean;

public class ConsulChartData {

    private int attitudeIntegration;
    /**
     * The date is a string, so sorting or parsing a series by date is left to the caller.
     */
    private String date;
    private int professionalIntegration;
    private int speedIntegration;

    public int getAttitudeIntegration() {
        return attitudeIntegration;
    }

    public void setAttitudeIntegration(int attitudeIntegration) {
        this.attitudeIntegration = attitudeIntegration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getProfessionalIntegration() {
        return professionalIntegration;
    }

    public void setProfessionalIntegration(int professionalIntegration) {
        this.professionalIntegration = professionalIntegration;
    }

    public int getSpeedIntegration() {
        return speedIntegration;
    }

    public void setSpeedIntegration(int speedIntegration) {
        this.speedIntegration = speedIntegration;
    }
}
