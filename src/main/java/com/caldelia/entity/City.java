package com.caldelia.entity;

import java.util.List;

/**
 * A city of the address picker, read from the asset address.json.
 */
public class City {
    private int id;
    private String name;
    private List<Region> regions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Region> getRegions() {
        return regions;
    }
}
