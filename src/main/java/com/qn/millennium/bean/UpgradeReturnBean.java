/*
 * Holds an available app version and the path to its package, both as strings with no parsing or
 * comparison done here.
 */
package com.qn.millennium.bean;

public class UpgradeReturnBean {
    private String apkVersion;
    private String apkPath;

    public String getApkVersion() {
        return apkVersion;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }
}
