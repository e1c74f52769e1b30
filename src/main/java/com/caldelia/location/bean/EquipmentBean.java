/*
 * Plain holder for one piece of equipment's identifiers: the site it sits at (oreSiteId and
 * oreSiteName), oreInfoId, its own id and name, and a sensorId. All of these are kept as strings
 * with getters and setters.
 */
package com.caldelia.location.bean;

public class EquipmentBean {
    /**
     * Fields are package-private, so classes in this package can read and write them without going
     * through the accessors.
     */
    String oreSiteId;
    String oreInfoId;
    String oreSiteName;
    String equipmentId;
    String equipmentName;
    String sensorId;

    public String getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(String oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getOreSiteName() {
        return oreSiteName;
    }

    public void setOreSiteName(String oreSiteName) {
        this.oreSiteName = oreSiteName;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getOreInfoId() {
        return oreInfoId;
    }

    public void setOreInfoId(String oreInfoId) {
        this.oreInfoId = oreInfoId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }
}
