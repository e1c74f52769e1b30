/*
 * Describes one sensor: its id, name, owning equipment id, state, newest reading as a string,
 * upper and lower thresholds, and an int warning flag.
 */
package com.caldelia.location.bean;

public class SensorBean {
    /**
     * Held as text rather than a number, so any numeric use needs parsing by the caller.
     */
    private String newestData;
    private String sensorId;
    private String state;
    private String equipmentId;
    private String sensorName;
    /**
     * Thresholds are boxed Float, so a missing bound stays null instead of 0; unboxing a null one
     * into a float throws NullPointerException.
     */
    private Float thresholdUp;


    private Float thresholdDown;


    /**
     * Kept as an int; this class gives no meaning to its values.
     */
    private int warningOpen;

    public int getWarningOpen() {
        return warningOpen;
    }

    public void setWarningOpen(int warningOpen) {
        this.warningOpen = warningOpen;
    }

    public Float getThresholdDown() {
        return thresholdDown;
    }

    public void setThresholdDown(Float thresholdDown) {
        this.thresholdDown = thresholdDown;
    }

    public Float getThresholdUp() {
        return thresholdUp;
    }

    public void setThresholdUp(Float thresholdUp) {
        this.thresholdUp = thresholdUp;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNewestData() {
        return newestData;
    }

    public void setNewestData(String newestData) {
        this.newestData = newestData;
    }
}
