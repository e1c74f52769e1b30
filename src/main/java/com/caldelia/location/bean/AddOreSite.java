package com.caldelia.location.bean;

/**
 * 新增监测位置时提交的 JSON（part "oreSite"），字段名即 JSON 键名。
 */
public class AddOreSite {

    private String name;
    private String site;
    private String num;
    private Float altitude;
    private String remark;
    private String oreInfoId;

    public void setName(String name) {
        this.name = name;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setAltitude(Float altitude) {
        this.altitude = altitude;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOreInfoId(String oreInfoId) {
        this.oreInfoId = oreInfoId;
    }
}
