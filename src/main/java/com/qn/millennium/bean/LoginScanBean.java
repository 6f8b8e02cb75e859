package com.qn.millennium.bean;

public class LoginScanBean {
    private String qrCodeKey;

    public String getQrCodeKey() {
        return qrCodeKey;
    }

}
