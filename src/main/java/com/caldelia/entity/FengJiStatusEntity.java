/*
 * Holds one record of device readings and identifiers, together with the site object it belongs
 * to, built from a JSON string by objectFromData through Gson. No annotations rename fields, so
 * Gson matches JSON keys to these field names exactly, and renaming a field silently stops it from
 * being filled. Most readings are Strings, a few ids and status codes are ints, and the site
 * arrives as a nested OreSiteBean parsed in the same call. There is no validation or derived
 * value: getters return exactly what was parsed or set.
 */
package com.caldelia.entity;

import com.google.gson.Gson;

import java.util.List;

public class FengJiStatusEntity {

    /**
     * Primitive int fields like this one stay 0 when the JSON lacks the key, so 0 also means
     * absent.
     */
    private int frequencyConverterId;
    private String frequencyConverterNumber;
    private String frequencyConverterName;
    private String installSite;
    private String runningSpeed;
    private String inverterFault;
    private String creationTime;
    /**
     * Readings such as this are Strings: Gson accepts a JSON number here and keeps its text as
     * written, so 50.5 becomes "50.5" with no rounding, and any arithmetic needs an explicit
     * parse.
     */
    private String runFrequency;
    private String busVoltage;
    private String outputCurrent;
    private String outputPower;
    private String outputTorque;
    private String internalTemperature;
    private String queryTime;
    private String outputVoltage;
    private String hostId;
    private String setFrequency;
    /**
     * status, operatingStatus and the nested oreSiteStatus are three separate codes, and nothing
     * in this class links them.
     */
    private int status;
    private String operationHours;
    /**
     * Separate from oreSite.oreSiteId: each is filled from its own JSON key, and setting one
     * leaves the other unchanged.
     */
    private int oreSiteId;
    private String remark;
    /**
     * Null when the JSON has no oreSite object or holds null there, so check it before reading
     * site fields.
     */
    private OreSiteBean oreSite;
    private int operatingStatus;

    public int getOperatingStatus() {
        return operatingStatus;
    }

    public void setOperatingStatus(int operatingStatus) {
        this.operatingStatus = operatingStatus;
    }

    /**
     * A new Gson is built on each call. Malformed JSON or a type clash, such as 12.5 in an int
     * field, throws JsonSyntaxException, and a null string returns null.
     */
    public static FengJiStatusEntity objectFromData(String str) {

        return new Gson().fromJson(str, FengJiStatusEntity.class);
    }

    public String getFrequencyConverterName() {
        return frequencyConverterName;
    }

    public void setFrequencyConverterName(String frequencyConverterName) {
        this.frequencyConverterName = frequencyConverterName;
    }

    public String getInstallSite() {
        return installSite;
    }

    public void setInstallSite(String installSite) {
        this.installSite = installSite;
    }

    public String getRunningSpeed() {
        return runningSpeed;
    }

    public void setRunningSpeed(String runningSpeed) {
        this.runningSpeed = runningSpeed;
    }

    public String getInverterFault() {
        return inverterFault;
    }

    public void setInverterFault(String inverterFault) {
        this.inverterFault = inverterFault;
    }

    public String getFrequencyConverterNumber() {
        return frequencyConverterNumber;
    }

    public void setFrequencyConverterNumber(String frequencyConverterNumber) {
        this.frequencyConverterNumber = frequencyConverterNumber;
    }

    public String getOutputPower() {
        return outputPower;
    }

    public void setOutputPower(String outputPower) {
        this.outputPower = outputPower;
    }

    public String getOutputTorque() {
        return outputTorque;
    }

    public void setOutputTorque(String outputTorque) {
        this.outputTorque = outputTorque;
    }

    public int getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(int oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getRunFrequency() {
        return runFrequency;
    }

    public void setRunFrequency(String runFrequency) {
        this.runFrequency = runFrequency;
    }

    public String getOutputVoltage() {
        return outputVoltage;
    }

    public void setOutputVoltage(String outputVoltage) {
        this.outputVoltage = outputVoltage;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBusVoltage() {
        return busVoltage;
    }

    public void setBusVoltage(String busVoltage) {
        this.busVoltage = busVoltage;
    }

    public String getOutputCurrent() {
        return outputCurrent;
    }

    public void setOutputCurrent(String outputCurrent) {
        this.outputCurrent = outputCurrent;
    }

    public String getSetFrequency() {
        return setFrequency;
    }

    public void setSetFrequency(String setFrequency) {
        this.setFrequency = setFrequency;
    }

    public String getInternalTemperature() {
        return internalTemperature;
    }

    public void setInternalTemperature(String internalTemperature) {
        this.internalTemperature = internalTemperature;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public String getOperationHours() {
        return operationHours;
    }

    public void setOperationHours(String operationHours) {
        this.operationHours = operationHours;
    }

    public int getFrequencyConverterId() {
        return frequencyConverterId;
    }

    public void setFrequencyConverterId(int frequencyConverterId) {
        this.frequencyConverterId = frequencyConverterId;
    }

    public OreSiteBean getOreSite() {
        return oreSite;
    }

    public void setOreSite(OreSiteBean oreSite) {
        this.oreSite = oreSite;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Nested site record. Gson fills it from the oreSite object when the outer class is parsed, or
     * on its own through its objectFromData.
     */
    public static class OreSiteBean {

        private int oreSiteId;
        private String regionCoding;
        private String site;
        /**
         * altitude, tunnelArea and wallDistance are ints: a JSON value of 12 or "12" parses, but
         * 12.5 makes the whole parse fail.
         */
        private int altitude;
        private String equipmentImg;
        private String num;
        private int tunnelArea;
        private String tempEquipmentImg;
        private String installationLocation;
        private String installImg;
        private String tempInstallImg;
        private String name;
        private String remark;
        private int oreSiteStatus;
        private int oreInfoId;
        private int wallDistance;
        /**
         * With a wildcard element type, Gson builds the elements as generic values (JSON objects
         * become maps, numbers become Doubles, strings stay Strings), so readers must cast each
         * element.
         */
        private List<?> equipmentImgList;
        private List<?> installImgList;

        /**
         * Same parsing rules as the outer objectFromData, applied to a JSON string that holds only
         * the site object.
         */
        public static OreSiteBean objectFromData(String str) {

            return new Gson().fromJson(str, OreSiteBean.class);
        }

        public int getAltitude() {
            return altitude;
        }

        public void setAltitude(int altitude) {
            this.altitude = altitude;
        }

        public String getInstallImg() {
            return installImg;
        }

        public void setInstallImg(String installImg) {
            this.installImg = installImg;
        }

        public int getOreSiteId() {
            return oreSiteId;
        }

        public void setOreSiteId(int oreSiteId) {
            this.oreSiteId = oreSiteId;
        }

        public String getTempEquipmentImg() {
            return tempEquipmentImg;
        }

        public void setTempEquipmentImg(String tempEquipmentImg) {
            this.tempEquipmentImg = tempEquipmentImg;
        }

        public String getTempInstallImg() {
            return tempInstallImg;
        }

        public void setTempInstallImg(String tempInstallImg) {
            this.tempInstallImg = tempInstallImg;
        }

        public String getEquipmentImg() {
            return equipmentImg;
        }

        public void setEquipmentImg(String equipmentImg) {
            this.equipmentImg = equipmentImg;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getOreSiteStatus() {
            return oreSiteStatus;
        }

        public void setOreSiteStatus(int oreSiteStatus) {
            this.oreSiteStatus = oreSiteStatus;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public int getTunnelArea() {
            return tunnelArea;
        }

        public void setTunnelArea(int tunnelArea) {
            this.tunnelArea = tunnelArea;
        }

        public String getInstallationLocation() {
            return installationLocation;
        }

        public void setInstallationLocation(String installationLocation) {
            this.installationLocation = installationLocation;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegionCoding() {
            return regionCoding;
        }

        public void setRegionCoding(String regionCoding) {
            this.regionCoding = regionCoding;
        }

        public int getOreInfoId() {
            return oreInfoId;
        }

        public void setOreInfoId(int oreInfoId) {
            this.oreInfoId = oreInfoId;
        }

        public int getWallDistance() {
            return wallDistance;
        }

        public void setWallDistance(int wallDistance) {
            this.wallDistance = wallDistance;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show in this
         * bean; it is null when the JSON had no such key.
         */
        public List<?> getEquipmentImgList() {
            return equipmentImgList;
        }

        public void setEquipmentImgList(List<?> equipmentImgList) {
            this.equipmentImgList = equipmentImgList;
        }

        public List<?> getInstallImgList() {
            return installImgList;
        }

        public void setInstallImgList(List<?> installImgList) {
            this.installImgList = installImgList;
        }
    }
}
