/*
 * Holds one point of a minimum-value curve: a date label in timeNodes and the minimum value in
 * curveData, both set and read through plain accessors.
 */
package com.caldelia.location.bean;

/**
 * 最小值变化曲线数据解析
 */

public class MinDataBean {
    private String timeNodes;//日期
    private double curveData;//最小值结果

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
