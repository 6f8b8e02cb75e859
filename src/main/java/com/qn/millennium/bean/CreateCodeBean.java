/*
 * Holds an int result and an imgPath String through plain getters and setters; imgPath is null
 * until set.
 */
package com.qn.millennium.bean;

public class CreateCodeBean {
    private int result;
    private String imgPath;

    public int getResult() {
        return result;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
