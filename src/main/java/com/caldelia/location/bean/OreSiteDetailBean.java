package com.caldelia.location.bean;

/**
 * 单个监测位置的详情（getOre_data 的 result），编辑后同样以 JSON（part "oreSite"）提交。
 */
public class OreSiteDetailBean {

    private String oreSiteId;
    private String oreInfoId;
    private String name;
    private String site;
    private String num;
    private Float altitude;
    private String remark;

    public void setOreSiteId(String oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public void setOreInfoId(String oreInfoId) {
        this.oreInfoId = oreInfoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public Float getAltitude() {
        return altitude;
    }

    public void setAltitude(Float altitude) {
        this.altitude = altitude;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
