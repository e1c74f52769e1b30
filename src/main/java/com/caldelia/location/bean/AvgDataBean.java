/*
 * Holds one point of an average-value curve: a date label in timeNodes and the averaged value in
 * curveData, both set and read through plain accessors.
 */
package com.caldelia.location.bean;

/**
 * 均值变化曲线数据解析
 */

public class AvgDataBean {
    private String timeNodes;//日期
    private double curveData;//平均值结果

    public String getTimeNodes() {
        return timeNodes;
    }

    public void setTimeNodes(String timeNodes) {
        this.timeNodes = timeNodes;
    }

    public double getCurveData() {
        return curveData;
    }

    public void setCurveData(double curveData) {
        this.curveData = curveData;
    }
}
