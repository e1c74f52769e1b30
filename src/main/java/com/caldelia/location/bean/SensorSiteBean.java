/*
 * Holds one sensor-and-site record in plain mutable fields, filled either by the static
 * objectFromData factory, which parses a JSON string with Gson, or one field at a time through the
 * setters. Gson matches each JSON key to the field of the same name by reflection and skips keys
 * that have no field. Absent keys leave Strings null and ints 0, so an int reads 0 both when the
 * JSON sends zero and when it omits the key. No method checks or relates the values to each other,
 * and every getter returns exactly what was last stored.
 */
package com.caldelia.location.bean;

import com.google.gson.Gson;

public class SensorSiteBean {

    /**
     * Field names double as the JSON keys Gson reads, so renaming a field makes objectFromData
     * stop filling it, with no error.
     */
    private String oreSiteSite;
    private String oreSiteName;
    private String equipmentName;
    private String sensorUnit;
    /**
     * Int fields such as this accept a JSON number or a quoted whole number like "42". A
     * fractional value such as 3.5, or one beyond the int range, makes fromJson throw
     * JsonSyntaxException and fails the whole parse.
     */
    private int thresholdUp;
    private int siteCount;
    /**
     * This is an int here but a String in WaringDeviceBean, so the same JSON id must be a whole
     * number to parse into this bean, while the other bean also takes text.
     */
    private int oreSiteId;
    private String sensorName;
    private int count;
    private String state;
    private String remark;
    /**
     * This is held as a String while oldNewestData is an int. Gson stores a JSON number here as
     * its literal text, so 12.5 arrives as "12.5", and it must be parsed before any numeric
     * comparison with the int fields.
     */
    private String newestData;
    private int oldNewestData;
    private String equipmentId;
    private int normalWarning;
    private int firstLevelWarning;
    private int updateDate;
    private int oreSensorAlarmPush;
    private String sensorId;
    private int secondaryWarning;
    private String oreSensorId;
    private int showState;
    private int warningOpen;
    private String oreSiteNum;
    private String tunnelArea;
    private int sensorType;
    private int sensorCount;
    private int sensorTypeCount;
    private int thresholdDown;

    private int sitePower;

    public int getSitePower() {
        return sitePower;
    }

    public void setSitePower(int sitePower) {
        this.sitePower = sitePower;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOreSensorId() {
        return oreSensorId;
    }

    public void setOreSensorId(String oreSensorId) {
        this.oreSensorId = oreSensorId;
    }

    public String getNewestData() {
        return newestData;
    }

    public void setNewestData(String newestData) {
        this.newestData = newestData;
    }

    /**
     * Creates a new Gson on each call. A null str returns null rather than a bean, and malformed
     * JSON throws JsonSyntaxException, so callers must handle both. Example:
     * {"sensorName":"A1","count":3} yields a bean with those two values set and every other field
     * at null or 0.
     */
    public static SensorSiteBean objectFromData(String str) {

        return new Gson().fromJson(str, SensorSiteBean.class);
    }

    public int getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(int updateDate) {
        this.updateDate = updateDate;
    }

    public String getOreSiteSite() {
        return oreSiteSite;
    }

    public void setOreSiteSite(String oreSiteSite) {
        this.oreSiteSite = oreSiteSite;
    }

    public String getOreSiteName() {
        return oreSiteName;
    }

    public void setOreSiteName(String oreSiteName) {
        this.oreSiteName = oreSiteName;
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

    public int getOldNewestData() {
        return oldNewestData;
    }

    public void setOldNewestData(int oldNewestData) {
        this.oldNewestData = oldNewestData;
    }

    public int getFirstLevelWarning() {
        return firstLevelWarning;
    }

    public void setFirstLevelWarning(int firstLevelWarning) {
        this.firstLevelWarning = firstLevelWarning;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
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

    public int getSecondaryWarning() {
        return secondaryWarning;
    }

    public void setSecondaryWarning(int secondaryWarning) {
        this.secondaryWarning = secondaryWarning;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getSensorUnit() {
        return sensorUnit;
    }

    public void setSensorUnit(String sensorUnit) {
        this.sensorUnit = sensorUnit;
    }

    public int getThresholdUp() {
        return thresholdUp;
    }

    public void setThresholdUp(int thresholdUp) {
        this.thresholdUp = thresholdUp;
    }

    public int getSiteCount() {
        return siteCount;
    }

    public void setSiteCount(int siteCount) {
        this.siteCount = siteCount;
    }

    public int getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(int oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNormalWarning() {
        return normalWarning;
    }

    public void setNormalWarning(int normalWarning) {
        this.normalWarning = normalWarning;
    }

    public int getSensorCount() {
        return sensorCount;
    }

    public void setSensorCount(int sensorCount) {
        this.sensorCount = sensorCount;
    }

    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    public String getOreSiteNum() {
        return oreSiteNum;
    }

    public void setOreSiteNum(String oreSiteNum) {
        this.oreSiteNum = oreSiteNum;
    }

    public String getTunnelArea() {
        return tunnelArea;
    }

    public void setTunnelArea(String tunnelArea) {
        this.tunnelArea = tunnelArea;
    }

    public int getOreSensorAlarmPush() {
        return oreSensorAlarmPush;
    }

    public void setOreSensorAlarmPush(int oreSensorAlarmPush) {
        this.oreSensorAlarmPush = oreSensorAlarmPush;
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
