// Stand-in for MPAndroidChart 3.x (not served here): a view that keeps the LineData it is given and draws each set as a polyline over the left axis range, with axis labels, grid, legend and description; a tap shows the marker at the nearest point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;

public class LineChart extends View {
    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private MarkerView marker;
    private Entry highlighted;
    private Highlight highlight;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10 * dp);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Recomputes the axis ranges from the data and redraws. */
    public void notifyDataSetChanged() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin > xMax) xMin = xMax = yMin = yMax = 0;
        xAxis.calculate(xMin, xMax);
        axisLeft.calculate(yMin, yMax);
        axisRight.calculate(yMin, yMax);
        invalidate();
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return new Transformer(this, which == YAxis.AxisDependency.LEFT ? axisLeft : axisRight);
    }

    /** The plot area: the view less padding, room for the y labels on the left and x labels and legend below. */
    public RectF getContentRect() {
        float bottom = getHeight() - getPaddingBottom() - 34 * dp;
        return new RectF(getPaddingLeft() + (axisLeft.isEnabled() ? 40 * dp : 8 * dp), getPaddingTop() + 8 * dp,
                getWidth() - getPaddingRight() - 12 * dp, Math.max(getPaddingTop() + 9 * dp, bottom));
    }

    /** A tap picks the point nearest to it (by x, then y) for the marker. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || marker == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Transformer t = getTransformer(YAxis.AxisDependency.LEFT);
            float best = Float.MAX_VALUE;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                for (Entry e : data.getDataSets().get(i).getValues()) {
                    float d = Math.abs(t.pixelX(e.getX()) - event.getX()) * 4 + Math.abs(t.pixelY(e.getY()) - event.getY());
                    if (d < best) {
                        best = d;
                        highlighted = e;
                        highlight = new Highlight(e.getX(), e.getY(), i);
                    }
                }
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        RectF r = getContentRect();
        Transformer t = getTransformer(YAxis.AxisDependency.LEFT);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.LTGRAY);
        int n = axisLeft.getLabelCount();
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < n; i++) {
            float v = axisLeft.getAxisMinimum() + i * (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) / (n - 1);
            float y = t.pixelY(v);
            canvas.drawLine(r.left, y, r.right, y, linePaint);
            if (axisLeft.isEnabled()) canvas.drawText(axisLeft.getFormattedLabel(v), r.left - 4 * dp, y + 4 * dp, textPaint);
        }
        if (xAxis.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            n = xAxis.getLabelCount();
            float last = Float.NaN;
            for (int i = 0; i < n; i++) {
                float v = xAxis.getAxisMinimum() + i * (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) / (n - 1);
                if (xAxis.getGranularity() > 0) v = Math.round(v / xAxis.getGranularity()) * xAxis.getGranularity();
                if (v == last) continue;
                last = v;
                canvas.drawText(xAxis.getFormattedLabel(v), t.pixelX(v), r.bottom + 14 * dp, textPaint);
            }
        }
        float legendX = getPaddingLeft() + 8 * dp;
        float legendY = getHeight() - getPaddingBottom() - 4 * dp;
        for (LineDataSet set : data.getDataSets()) {
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp);
            linePaint.setStyle(Paint.Style.STROKE);
            Path path = new Path();
            for (int i = 0; i < set.getValues().size(); i++) {
                Entry e = set.getValues().get(i);
                if (i == 0) path.moveTo(t.pixelX(e.getX()), t.pixelY(e.getY()));
                else path.lineTo(t.pixelX(e.getX()), t.pixelY(e.getY()));
            }
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : set.getValues()) {
                linePaint.setColor(set.getCircleColor());
                canvas.drawCircle(t.pixelX(e.getX()), t.pixelY(e.getY()), 3 * dp, linePaint);
                if (set.isDrawValuesEnabled()) canvas.drawText(axisLeft.getFormattedLabel(e.getY()), t.pixelX(e.getX()), t.pixelY(e.getY()) - 5 * dp, textPaint);
            }
            if (set.getLabel() != null) {
                linePaint.setColor(set.getColor());
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawRect(legendX, legendY - 8 * dp, legendX + 8 * dp, legendY, linePaint);
                canvas.drawText(set.getLabel(), legendX + 11 * dp, legendY, textPaint);
                legendX += 20 * dp + textPaint.measureText(set.getLabel());
            }
        }
        if (description.isEnabled() && description.getText().length() > 0) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - 4 * dp, legendY, textPaint);
        }
        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted, highlight);
            canvas.save();
            canvas.translate(t.pixelX(highlighted.getX()) - marker.getWidth() / 2f, t.pixelY(highlighted.getY()) - marker.getHeight() - 4 * dp);
            marker.draw(canvas);
            canvas.restore();
        }
    }
}
