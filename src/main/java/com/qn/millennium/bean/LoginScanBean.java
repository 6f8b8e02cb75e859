/*
 * Holds one String, qrCodeKey, set and read through a single accessor pair.
 */
package com.qn.millennium.bean;

public class LoginScanBean {
    private String qrCodeKey;

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

}
