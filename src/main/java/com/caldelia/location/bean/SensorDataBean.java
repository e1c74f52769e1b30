/*
 * Models one page of a sensor list response: a total count, an airFlaw value kept as a string, and
 * rows. Each row is a RowsBean describing one sensor with its site, equipment, thresholds, state
 * and latest reading. The class comments show the JSON shape the fields line up with, key for key.
 * RowsBean also carries unit, power, display state, update time and a text form of the newest
 * reading, beyond the keys listed in its comment.
 */
package com.caldelia.location.bean;

import java.util.List;

public class SensorDataBean {

    /**
     * total : 104
     * rows : [{"oreSensorId":"441","oreSiteId":"152","sensorName":"test","remark":"test","equipmentId":"3","warningOpen":1,"sensorId":"2","sensorType":"0","thresholdDown":"1","state":"0","thresholdUp":"1","newestData":"1"}]
     * airFlaw : 28.41
     */

    private int total;
    /**
     * airFlaw is a string even though the sample shows a decimal (28.41), so numeric use needs
     * parsing by the caller.
     */
    private String airFlaw;
    /**
     * rows stays null until set, so callers should check it before iterating. total counts all
     * records and need not equal rows.size(): the sample has total 104 and a single row.
     */
    private List<RowsBean> rows;

    public String getAirFlaw() {
        return airFlaw;
    }

    public void setAirFlaw(String airFlaw) {
        this.airFlaw = airFlaw;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so a JSON library can create it without an outer SensorDataBean
     * instance. Its fields are those of SensorListBean plus sitePower, showState and
     * newestDataText.
     */
    public static class RowsBean {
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
         * warningOpen is an int while the ids and thresholds are strings; the sample row has
         * warningOpen as the number 1 and thresholdUp as the string "1".
         */
        private int warningOpen;
        private String sensorId;
        private String sensorType;
        /**
         * Thresholds are strings, as in the sample, so comparing a reading against them needs
         * numeric parsing first; for example, "1" must become 1.0.
         */
        private String thresholdDown;
        private String state;
        private String thresholdUp;
        private String newestData;
        private String sensorUnit; // 单位
        /**
         * Primitive int, so a row whose JSON lacks sitePower or showState reads as 0 for it.
         */
        private int sitePower; // 是否供电
        private int showState; // 显示状态
        /**
         * Kept as a string; no date parsing or format is applied here.
         */
        private String updateDate; // 最新更新时间
        /**
         * newestDataText sits beside newestData as a separate field; the two are set
         * independently, and nothing here keeps them in step.
         */
        private String newestDataText;

        public int getSitePower() {
            return sitePower;
        }

        public void setSitePower(int sitePower) {
            this.sitePower = sitePower;
        }

        public String getSensorUnit() {
            return sensorUnit;
        }

        public void setSensorUnit(String sensorUnit) {
            this.sensorUnit = sensorUnit;
        }

        public String getNewestDataText() {
            return newestDataText;
        }

        public void setNewestDataText(String newestDataText) {
            this.newestDataText = newestDataText;
        }

        public int getShowState() {
            return showState;
        }

        public void setShowState(int showState) {
            this.showState = showState;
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
}
