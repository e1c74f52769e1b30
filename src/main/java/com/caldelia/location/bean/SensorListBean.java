/*
 * Describes one sensor as a flat record: its ids, site and equipment ids, name, remark, type,
 * state, thresholds, newest reading, update time and unit. The fields match the keys in the class
 * comment, plus updateDate and sensorUnit. They equal SensorDataBean.RowsBean's fields minus
 * sitePower, showState and newestDataText.
 */
package com.caldelia.location.bean;

public class SensorListBean {
    /**
     * oreSensorId : 441
     * oreSiteId : 152
     * sensorName : test
     * remark : test
     * equipmentId : 3
     * warningOpen : 1
     * sensorId : 2
     * sensorType : 0
     * thresholdDown : 1
     * state : 0
     * thresholdUp : 1
     * newestData : 1
     */

    private String oreSensorId;
    private String oreSiteId;
    private String sensorName;
    private String remark;
    private String equipmentId;
    /**
     * The only int field; a record missing warningOpen leaves it at 0, while missing string fields
     * stay null.
     */
    private int warningOpen;
    /**
     * oreSensorId and sensorId are separate strings; the sample gives 441 and 2, so they are not
     * the same id.
     */
    private String sensorId;
    private String sensorType;
    /**
     * Both thresholds and newestData are strings, so range checks must parse them; for example,
     * thresholdDown "1" and thresholdUp "1" give a band of just 1.0.
     */
    private String thresholdDown;
    private String state;
    private String thresholdUp;
    private String newestData;
    /**
     * updateDate and sensorUnit are extra to the sample in the class comment and stay null when
     * the source omits them.
     */
    private String updateDate;
    private String sensorUnit;

    public String getSensorUnit() {
        return sensorUnit;
    }

    public void setSensorUnit(String sensorUnit) {
        this.sensorUnit = sensorUnit;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getOreSensorId() {
        return oreSensorId;
    }

    public void setOreSensorId(String oreSensorId) {
        this.oreSensorId = oreSensorId;
    }

    public String getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(String oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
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

    public int getWarningOpen() {
        return warningOpen;
    }

    public void setWarningOpen(int warningOpen) {
        this.warningOpen = warningOpen;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public String getThresholdDown() {
        return thresholdDown;
    }

    public void setThresholdDown(String thresholdDown) {
        this.thresholdDown = thresholdDown;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getThresholdUp() {
        return thresholdUp;
    }

    public void setThresholdUp(String thresholdUp) {
        this.thresholdUp = thresholdUp;
    }

    public String getNewestData() {
        return newestData;
    }

    public void setNewestData(String newestData) {
        this.newestData = newestData;
    }
}
