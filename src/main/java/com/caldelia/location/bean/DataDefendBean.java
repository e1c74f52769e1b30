package com.caldelia.location.bean;

/**
 * 矿区维护提交的 JSON（part "oreInfo"）。
 */
public class DataDefendBean {

    private Integer oreInfoId;
    private String name;
    private String address;
    private String altitude;
    private String longitude;
    private String latitude;

    public void setOreInfoId(Integer oreInfoId) {
        this.oreInfoId = oreInfoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
