// Stand-in for MPAndroidChart 3.x (not served here): a vertical axis; the left one is labelled and scales the lines.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
