/*
 * Holds site details as strings: tunnel cross-section area, region code, install location,
 * altitude, distance to the pipe wall and a remark. It also carries two temporary file ids, one
 * for the installation picture and one for the equipment picture. Unlike OreDataDefendBean, the
 * numeric measurements are kept as text, so any parsing or range checking happens in callers.
 */
package com.caldelia.location.bean;

public class OreDefendBean {
    /**
     * Stored as text, so a blank or non-numeric value passes through this class unchanged.
     */
    private String tunnelArea;//洞室断面积
    private String regionCoding;//区域编码
    private String installationLocation;//安装位置
    private String altitude;//海拔
    private String wallDistance;//距管道壁
    private String remark;//备注
    /**
     * These two hold ids naming temporary files, not the image data itself.
     */
    private String tempInstallImg;//安装图片临时文件id
    private String tempEquipmentImg;//设备图片临时文件id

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

    public String getInstallationLocation() {
        return installationLocation;
    }

    public void setInstallationLocation(String installationLocation) {
        this.installationLocation = installationLocation;
    }

    public String getWallDistance() {
        return wallDistance;
    }

    public void setWallDistance(String wallDistance) {
        this.wallDistance = wallDistance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTunnelArea() {
        return tunnelArea;
    }

    public void setTunnelArea(String tunnelArea) {
        this.tunnelArea = tunnelArea;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getRegionCoding() {
        return regionCoding;
    }

    public void setRegionCoding(String regionCoding) {
        this.regionCoding = regionCoding;
    }
}
