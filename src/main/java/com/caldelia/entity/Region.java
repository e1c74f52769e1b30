package com.caldelia.entity;

/**
 * A district or county of the address picker, read from the asset address.json.
 */
public class Region {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
