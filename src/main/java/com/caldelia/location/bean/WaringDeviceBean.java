/*
 * Holds one device record, parsed from JSON by the static objectFromData factory through Gson or
 * filled through the setters, with no logic beyond storing and returning values. By name, its
 * fields are a subset of SensorSiteBean's. It lacks, among others, thresholdUp, the warning-level
 * ints, tunnelArea and sitePower, so Gson skips those keys when the same JSON is parsed into this
 * class.
 */
package com.caldelia.location.bean;

import com.google.gson.Gson;

public class WaringDeviceBean {

    /**
     * This is a String here while SensorSiteBean uses an int. Gson's string reading accepts a JSON
     * number as its text, so both 7 and "7" parse to "7", and code comparing ids across the two
     * beans must convert one side.
     */
    private String oreSiteId;
    private String sensorName;
    private String oreSensorId;
    private String sensorUnit;
    private int warningOpen;
    private int showState;
    private int count;
    private String remark;
    private String state;
    private int thresholdDown;
    private String newestData;
    private String equipmentId;
    private String oreSiteNum;
    /**
     * updateDate and the other ints take JSON numbers or quoted whole numbers. A fractional or
     * out-of-range value makes fromJson throw JsonSyntaxException for the whole record.
     */
    private int updateDate;
    private String sensorId;
    private int sensorType;
    private int sensorCount;
    private String oreSiteName;
    private int sensorTypeCount;

    private int siteCount;

    public String getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(String oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getOreSensorId() {
        return oreSensorId;
    }

    public void setOreSensorId(String oreSensorId) {
        this.oreSensorId = oreSensorId;
    }

    public String getSensorUnit() {
        return sensorUnit;
    }

    public void setSensorUnit(String sensorUnit) {
        this.sensorUnit = sensorUnit;
    }

    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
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

    /**
     * A null str returns null, and malformed JSON throws JsonSyntaxException. Absent keys leave
     * Strings null and ints 0, so a missing count and a count of 0 look the same.
     */
    public static WaringDeviceBean objectFromData(String str) {

        return new Gson().fromJson(str, WaringDeviceBean.class);
    }

    public int getSiteCount() {
        return siteCount;
    }

    public void setSiteCount(int siteCount) {
        this.siteCount = siteCount;
    }

    public int getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(int updateDate) {
        this.updateDate = updateDate;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getOreSiteName() {
        return oreSiteName;
    }

    public void setOreSiteName(String oreSiteName) {
        this.oreSiteName = oreSiteName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public int getSensorCount() {
        return sensorCount;
    }

    public void setSensorCount(int sensorCount) {
        this.sensorCount = sensorCount;
    }

    public String getOreSiteNum() {
        return oreSiteNum;
    }

    public void setOreSiteNum(String oreSiteNum) {
        this.oreSiteNum = oreSiteNum;
    }

    public int getWarningOpen() {
        return warningOpen;
    }

    public void setWarningOpen(int warningOpen) {
        this.warningOpen = warningOpen;
    }

    public int getSensorType() {
        return sensorType;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public int getSensorTypeCount() {
        return sensorTypeCount;
    }

    public void setSensorTypeCount(int sensorTypeCount) {
        this.sensorTypeCount = sensorTypeCount;
    }

    public int getThresholdDown() {
        return thresholdDown;
    }

    public void setThresholdDown(int thresholdDown) {
        this.thresholdDown = thresholdDown;
    }
}
