/*
 * Holds one certificate record for a personal user: id and personalUserId as longs, and
 * certificateStartDate, certificateEndDate, certificatelName and originalCertificatel as text.
 */
package com.qn.millennium.bean;

public class TradeCerReturnBean {

    /**
     * id : 0
     * certificateStartDate : getCertificateStartDate
     * certificateEndDate : getCertificateEndDate
     * certificatelName : getCertificatelName
     * originalCertificatel : getOriginalCertificatel
     * personalUserId : 0
     */

    private long id;
    /**
     * The dates are Strings with no format check, so comparing start and end means parsing them
     * first; the sample shows only placeholder text.
     */
    private String certificateStartDate;
    private String certificateEndDate;
    private String certificatelName;
    private String originalCertificatel;
    /**
     * A long; a missing key reads 0, the same as the sample's 0, so a value of 0 does not prove
     * the key was sent.
     */
    private long personalUserId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCertificateStartDate() {
        return certificateStartDate;
    }

    public void setCertificateStartDate(String certificateStartDate) {
        this.certificateStartDate = certificateStartDate;
    }

    public String getCertificateEndDate() {
        return certificateEndDate;
    }

    public void setCertificateEndDate(String certificateEndDate) {
        this.certificateEndDate = certificateEndDate;
    }

    public String getCertificatelName() {
        return certificatelName;
    }

    public void setCertificatelName(String certificatelName) {
        this.certificatelName = certificatelName;
    }

    /**
     * Returns the text exactly as stored, or null if it was never set.
     */
    public String getOriginalCertificatel() {
        return originalCertificatel;
    }

    public void setOriginalCertificatel(String originalCertificatel) {
        this.originalCertificatel = originalCertificatel;
    }

    public long getPersonalUserId() {
        return personalUserId;
    }

    public void setPersonalUserId(long personalUserId) {
        this.personalUserId = personalUserId;
    }

}
