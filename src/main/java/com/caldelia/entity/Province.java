package com.caldelia.entity;

import java.util.List;

/**
 * A province of the address picker, read from the asset address.json.
 */
public class Province {
    private int id;
    private String name;
    private List<City> citys;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCitys() {
        return citys;
    }
}
