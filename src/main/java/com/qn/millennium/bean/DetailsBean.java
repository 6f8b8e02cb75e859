/*
 * Holds a display name and an optional head image string; the one-argument constructor leaves
 * imghead null, and no no-argument constructor exists.
 */
package com.qn.millennium.bean;

public class DetailsBean{

    private String imghead;
    private String name;

    public DetailsBean(String name) {
        this.name = name;
    }

    public DetailsBean(String imghead, String name) {
        this.imghead = imghead;
        this.name = name;
    }

    public String getImghead() {
        return imghead;
    }

    public void setImghead(String imghead) {
        this.imghead = imghead;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
