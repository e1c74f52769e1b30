package com.caldelia.location.util;

import android.content.Context;
import android.widget.TextView;

import com.caldelia.location.bean.AvgDataBean;
import com.caldelia.location.bean.MaxDataBean;
import com.caldelia.location.bean.MinDataBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * 传感器曲线图：showLineChart 画第一条线（横轴为时间节点，纵轴单位写在描述里），
 * addLine / addLine2 在同一图上追加最低值、平均值曲线，setYAxisData 固定左轴范围。
 */
public class LineChartManager {

    public LineChart lineChart;
    private List<String> labels = new ArrayList<>();

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        lineChart.getAxisRight().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
    }

    public void showLineChart(List<MaxDataBean> list, String name, int color, String unit, int showType, String sensorType) {
        List<Entry> entries = new ArrayList<>();
        labels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new Entry(i, (float) list.get(i).getCurveData()));
            labels.add(list.get(i).getTimeNodes());
        }
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        lineChart.getDescription().setText(unit);
        lineChart.setData(new LineData(createSet(entries, name, color)));
        lineChart.invalidate();
    }

    public void addLine(List<MinDataBean> list, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new Entry(i, (float) list.get(i).getCurveData()));
        }
        addSet(entries, name, color);
    }

    public void addLine2(List<AvgDataBean> list, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new Entry(i, (float) list.get(i).getCurveData()));
        }
        addSet(entries, name, color);
    }

    /**
     * 左轴最大、最小值和标签个数。
     */
    public void setYAxisData(float max, float min, int labelCount) {
        lineChart.getAxisLeft().setAxisMaximum(max);
        lineChart.getAxisLeft().setAxisMinimum(min);
        lineChart.getAxisLeft().setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /**
     * 点击曲线上的点时显示该点的时间节点和数值。
     */
    public void setMarkerView(Context context) {
        MarkerView markerView = new MarkerView(context, android.R.layout.simple_list_item_1) {
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                ((TextView) findViewById(android.R.id.text1)).setText(labels.get((int) e.getX()) + "  " + e.getY());
                super.refreshContent(e, highlight);
            }
        };
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
    }

    private void addSet(List<Entry> entries, String name, int color) {
        lineChart.getData().addDataSet(createSet(entries, name, color));
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    private LineDataSet createSet(List<Entry> entries, String name, int color) {
        LineDataSet set = new LineDataSet(entries, name);
        set.setColor(color);
        set.setCircleColor(color);
        set.setDrawValues(false);
        return set;
    }
}
