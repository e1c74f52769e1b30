/*
 * Plain serializable holder for one scan record with seven fields. The full constructor and the
 * setters store each value exactly as given, with no checks or conversion. The no-argument
 * constructor leaves every field null, so callers that use it must set each field they later read.
 */
package com.caldelia.entity;

import java.io.Serializable;

public class ScanModel implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats saved forms as compatible even after the fields
     * change; a field added or removed then deserializes as its default or is dropped.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private String device_id;
    private String wulian_id;
    private String sensor_list;
    private String allname;
    private String ore_id;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String time;

    public ScanModel(Long id, String device_id, String wulian_id, String sensor_list, String allname, String ore_id, String time) {
        this.id = id;
        this.device_id = device_id;
        this.wulian_id = wulian_id;
        this.sensor_list = sensor_list;
        this.allname = allname;
        this.ore_id = ore_id;
        this.time = time;

    }

    /**
     * Every field starts null here, including id.
     */
    public ScanModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getWulian_id() {
        return wulian_id;
    }

    public void setWulian_id(String wulian_id) {
        this.wulian_id = wulian_id;
    }

    public String getSensor_list() {
        return sensor_list;
    }

    public void setSensor_list(String sensor_list) {
        this.sensor_list = sensor_list;
    }

    public String getAllname() {
        return allname;
    }

    public void setAllname(String allname) {
        this.allname = allname;
    }

    public String getOre_id() {
        return ore_id;
    }

    public void setOre_id(String ore_id) {
        this.ore_id = ore_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
