/*
 * Holds only a name with no setter, so the name stays null unless it is filled by reflection.
 */
package com.qn.millennium.bean;

public class RefactorPerson {
    private String name;

    public String getName() {
        return name;
    }

}
