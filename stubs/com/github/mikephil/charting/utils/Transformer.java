// Stand-in for MPAndroidChart 3.x (not served here): converts between pixels of the chart's plot area and values of the x axis and one y axis.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;

public class Transformer {
    private final LineChart chart;
    private final YAxis axis;

    public Transformer(LineChart chart, YAxis axis) {
        this.chart = chart;
        this.axis = axis;
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        RectF r = chart.getContentRect();
        float xMin = chart.getXAxis().getAxisMinimum(), xMax = chart.getXAxis().getAxisMaximum();
        float yMin = axis.getAxisMinimum(), yMax = axis.getAxisMaximum();
        return new MPPointD(xMin + (x - r.left) / r.width() * (xMax - xMin), yMax - (y - r.top) / r.height() * (yMax - yMin));
    }

    public float pixelX(float value) {
        RectF r = chart.getContentRect();
        float xMin = chart.getXAxis().getAxisMinimum(), xMax = chart.getXAxis().getAxisMaximum();
        return r.left + (value - xMin) / (xMax - xMin) * r.width();
    }

    public float pixelY(float value) {
        RectF r = chart.getContentRect();
        return r.bottom - (value - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * r.height();
    }
}
