// Stand-in for MPAndroidChart 3.x (not served here): the horizontal axis; its labels are drawn under the plot, at steps no finer than the granularity.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    private float granularity;

    /** Only the bottom position exists here. */
    public void setPosition(XAxisPosition position) {
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }
}
