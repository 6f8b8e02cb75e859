/*
 * Holds a personal user's profile detail together with an autidReason text. It has the same shape
 * as PerInfoReturnBean, except that the work time, qualification and speciality strings start
 * empty and the fee and count are longs.
 */
package com.qn.millennium.bean;

public class PerUserInfoBean {
    /**
     * personalUserId : 8
     * id : 1
     * professionalQualifications :
     * consultationFees : 0
     * workTime :
     * talentType : 1
     * autidReason : hhhh
     * speciality :
     */

    private long id;
    /**
     * These three strings start empty rather than null, so calling length() or equals() on a fresh
     * bean does not throw. autidReason has no initializer and stays null until set.
     */
    private String workTime = "";
    private String professionalQualifications = "";
    private String speciality = "";
    private long personalUserId;
    private int talentType;
    private String autidReason;
    private long consultationFees;
    private long consultationCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getProfessionalQualifications() {
        return professionalQualifications;
    }

    public void setProfessionalQualifications(String professionalQualifications) {
        this.professionalQualifications = professionalQualifications;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    /**
     * Returns a boxed Long made from the primitive field, so the result is never null and reads 0
     * when unset.
     */
    public Long getPersonalUserId() {
        return personalUserId;
    }

    /**
     * The Long argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setPersonalUserId(Long personalUserId) {
        this.personalUserId = personalUserId;
    }

    public int getTalentType() {
        return talentType;
    }

    public void setTalentType(int talentType) {
        this.talentType = talentType;
    }

    public String getAutidReason() {
        return autidReason;
    }

    public void setAutidReason(String autidReason) {
        this.autidReason = autidReason;
    }

    public long getConsultationFees() {
        return consultationFees;
    }

    public void setConsultationFees(long consultationFees) {
        this.consultationFees = consultationFees;
    }

    public long getConsultationCount() {
        return consultationCount;
    }

    public void setConsultationCount(long consultationCount) {
        this.consultationCount = consultationCount;
    }

}
