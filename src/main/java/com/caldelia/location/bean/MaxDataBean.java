/*
 * Holds one point of a maximum-value curve: a date label in timeNodes and the maximum value in
 * curveData, both set and read through plain accessors.
 */
package com.caldelia.location.bean;

/**
 * 最大值变化曲线数据解析
 */

public class MaxDataBean {
    private String timeNodes;//日期
    private double curveData;//最大值结果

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
