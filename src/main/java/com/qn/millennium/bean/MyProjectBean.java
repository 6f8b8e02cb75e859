/*
 * Holds one tender record tied to a project: ids, a tenderer message and time text, type codes and
 * a phone value. The field names match the keys of the sample on the class.
 */
package com.qn.millennium.bean;

public class MyProjectBean {
    /**
     * id : 1
     * projectId : 1
     * tendererMessage : 求咨询
     * tenderTime : 2018-02-21
     * tendererType : 1
     * projectType : 1
     * tendererId : 1
     * tendererPhone : 手机号
     */

    private double id;
    private int projectId;
    private String tendererMessage;
    private String tenderTime;
    /**
     * tendererType and tendererId are doubles while projectType and projectId are ints, so the
     * same value 1 reads back as 1.0 from the first pair and as 1 from the second.
     */
    private double tendererType;
    private int projectType;
    private double tendererId;
    /**
     * Stored as a long, so the value is kept as a number: leading zeros or a plus sign cannot be
     * represented, and it reads 0 when unset.
     */
    private long tendererPhone;

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public String getTenderTime() {
        return tenderTime;
    }

    public void setTenderTime(String tenderTime) {
        this.tenderTime = tenderTime;
    }

    public double getTendererId() {
        return tendererId;
    }

    public void setTendererId(double tendererId) {
        this.tendererId = tendererId;
    }

    public String getTendererMessage() {
        return tendererMessage;
    }

    public void setTendererMessage(String tendererMessage) {
        this.tendererMessage = tendererMessage;
    }

    public long getTendererPhone() {
        return tendererPhone;
    }

    public void setTendererPhone(long tendererPhone) {
        this.tendererPhone = tendererPhone;
    }

    public double getTendererType() {
        return tendererType;
    }

    public void setTendererType(double tendererType) {
        this.tendererType = tendererType;
    }
}
