/*
 * Holds a site's deployment details: site id, region code, install location, a remark, and three
 * measurements (altitude, distance to the pipe wall and tunnel cross-section area). The
 * measurements are boxed Floats, while OreDefendBean keeps the same values as strings.
 */
package com.caldelia.location.bean;

public class OreDataDefendBean {
    private String oreSiteId; // 部署位置
    private String regionCoding; // 地区编码
    private String installationLocation; // 安装位置
    /**
     * Boxed Float, so each measurement stays null when unset instead of defaulting to 0 as a
     * primitive float would. Unboxing a null one into a float throws NullPointerException.
     */
    private Float altitude; // 海拔
    private Float wallDistance; // 距管道壁
    private Float tunnelArea; // 洞室断面积
    private String remark; // 备注

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRegionCoding() {
        return regionCoding;
    }

    public void setRegionCoding(String regionCoding) {
        this.regionCoding = regionCoding;
    }

    public Float getAltitude() {
        return altitude;
    }

    public void setAltitude(Float altitude) {
        this.altitude = altitude;
    }

    public String getInstallationLocation() {
        return installationLocation;
    }

    public void setInstallationLocation(String installationLocation) {
        this.installationLocation = installationLocation;
    }

    public Float getWallDistance() {
        return wallDistance;
    }

    public void setWallDistance(Float wallDistance) {
        this.wallDistance = wallDistance;
    }

    public Float getTunnelArea() {
        return tunnelArea;
    }

    public void setTunnelArea(Float tunnelArea) {
        this.tunnelArea = tunnelArea;
    }

    public String getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(String oreSiteId) {
        this.oreSiteId = oreSiteId;
    }
}
