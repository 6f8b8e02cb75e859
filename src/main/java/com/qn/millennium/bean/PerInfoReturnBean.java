/*
 * Holds the nested profile detail that PerInfoBean carries under data: two long ids, a work time
 * text, qualification and speciality texts, and three int values. All fields are private and have
 * plain getters and setters with no checks.
 */
package com.qn.millennium.bean;

public class PerInfoReturnBean {
    /**
     * personalUserId : 8
     * id : 1
     * professionalQualifications : 的撒旦撒
     * consultationFees : 0
     * workTime : 2018-03-03
     * talentType : 1
     * consultationCount : 0
     * speciality : 撒旦撒大声地
     */

    private long id;
    /**
     * These strings have no initializer, so each is null until set; PerUserInfoBean declares
     * similar fields but starts its strings as empty.
     */
    private String workTime;
    private String professionalQualifications;
    private String speciality;
    private long personalUserId;
    private int talentType;
    /**
     * These two are ints here, while PerUserInfoBean holds fields of the same names as longs.
     * Copying from there needs a cast, which drops the high bits of any value above
     * Integer.MAX_VALUE.
     */
    private int consultationFees;
    private int consultationCount;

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

    public long getPersonalUserId() {
        return personalUserId;
    }

    public void setPersonalUserId(long personalUserId) {
        this.personalUserId = personalUserId;
    }

    public int getTalentType() {
        return talentType;
    }

    public void setTalentType(int talentType) {
        this.talentType = talentType;
    }

    public int getConsultationFees() {
        return consultationFees;
    }

    public void setConsultationFees(int consultationFees) {
        this.consultationFees = consultationFees;
    }

    public int getConsultationCount() {
        return consultationCount;
    }

    public void setConsultationCount(int consultationCount) {
        this.consultationCount = consultationCount;
    }
}
