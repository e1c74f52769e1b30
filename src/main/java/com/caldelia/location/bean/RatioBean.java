/*
 * Describes one set of readings: a data string, an int update date, an int site id, a sensor type
 * and a list of collected values as strings. objectFromData can build an instance straight from
 * JSON.
 */
package com.caldelia.location.bean;

import com.google.gson.Gson;

import java.util.List;

public class RatioBean {
    private String data;//底层标识
    private int updateDate;
    private int oreSiteId;//位置id
    private String sensorType;//传感器类型
    private List<String> collectDataList;

    /**
     * Parses str with a new Gson each call. Gson fills fields by matching JSON keys to these field
     * names and leaves missing keys at null or 0. It returns null for a null str and throws
     * JsonSyntaxException on malformed JSON.
     */
    public static RatioBean objectFromData(String str) {
        return new Gson().fromJson(str, RatioBean.class);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(int updateDate) {
        this.updateDate = updateDate;
    }

    public int getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(int oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public List<String> getCollectDataList() {
        return collectDataList;
    }

    public void setCollectDataList(List<String> collectDataList) {
        this.collectDataList = collectDataList;
    }
}
