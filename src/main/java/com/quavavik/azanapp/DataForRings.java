/*
 * Holds one row's id and the name shown; the id is read only within the package.
 */
package com.quavavik.azanapp;

/**
 * One row of the list: its id ("0" to "28") and the name that the row shows.
 */
public class DataForRings {

    String id;
    String name;

    public DataForRings(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
