/*
 * Holds a single string, extent, with a getter and setter.
 */
package com.caldelia.location.bean;

public class FengxiangBean {
    String extent;

    public String getExtent() {
        return extent;
    }

    public void setExtent(String extent) {
        this.extent = extent;
    }
}
