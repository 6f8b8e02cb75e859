/*
 * Mutable holder of a picture's on-screen position and size, plus its URL, a message and a seft
 * flag. Each field is set and read through a plain getter and setter pair, and no method checks
 * any value.
 */
package com.qn.millennium.bean;

/**
 * Where a tapped chat picture sits on screen, for the full-screen view.
 */
public class FullImageInfo {

    /**
     * Position and size are raw ints that stay 0 until set, so an info that was never measured
     * reports a zero-sized box at the origin.
     */
    private int locationX;
    private int locationY;
    private int width;
    private int height;
    /**
     * Both strings stay null until set, and nothing here checks their content.
     */
    private String imageUrl;
    private String message;
    private boolean seft;

    public int getLocationX() {
        return locationX;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSeft() {
        return seft;
    }

    public void setSeft(boolean seft) {
        this.seft = seft;
    }

}
