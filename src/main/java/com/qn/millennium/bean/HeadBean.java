/*
 * Holds an id, an int icon, a name and a letter, with each setter written beside its field and the
 * getters below.
 */
package com.qn.millennium.bean;

public class HeadBean {
    private String id;
    public void setId(String id) { this.id = id; }
    /**
     * An int, so it reads as 0 when never set.
     */
    private int icon;
    public void setIcon(int icon) { this.icon = icon; }
    private String name;
    public void setName(String name) { this.name = name; }
    private String letter;
    public void setLetter(String letter) { this.letter = letter; }

    public String getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getLetter() {
        return letter;
    }

}
