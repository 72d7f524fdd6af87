/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by
 * Maven Central): com.github.mikephil.charting.charts.HorizontalBarChart: one
 * horizontal bar per entry (top to bottom by x), its length the entry's y value, with the x axis
 * labels beside the bars.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws only the first data set as horizontal bars in onDraw, one row per entry, with lengths
 * scaled from the left axis's custom minimum (or zero) up to the largest y, and x labels in a
 * third of the width. MPAndroidChart draws every data set and shows its no-data text when there is
 * no data; here nothing is drawn. setScaleEnabled and setHighlightPerDragEnabled only store flags,
 * because this view has no touch gestures, and the right axis is never read.
 */
public class HorizontalBarChart extends Chart<BarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mHighlightPerDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mFitBars = false;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Bars fill their rows (no margin around the first and last bar). */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        BarDataSet set = mData.getDataSets().get(0);
        int count = set.getEntryCount();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        if (count == 0 || right <= left || bottom <= top) {
            return;
        }

        // Labels take the left third (axis at the bottom) or the right third (axis at the top).
        float labelWidth = mXAxis.isEnabled() ? (right - left) / 3f : 0f;
        boolean labelsLeft = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float barStart = labelsLeft ? left + labelWidth : left;
        float barEnd = labelsLeft ? right : right - labelWidth;

        float min = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, set.getYMin());
        float max = Math.max(set.getYMax(), min);
        float range = max > min ? max - min : 1f;

        float row = (bottom - top) / count;
        float gap = mFitBars ? 0f : row * 0.15f;
        mPaint.setTextSize(dp(12f));
        for (int i = 0; i < count; i++) {
            BarEntry e = set.getEntryForIndex(i);
            float rowTop = top + row * i;
            float length = (barEnd - barStart) * (Math.max(e.getY(), min) - min) / range;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(barStart, rowTop + gap, barStart + length, rowTop + row - gap, mPaint);

            float textY = rowTop + row / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
            if (set.isDrawValuesEnabled()) {
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(String.valueOf(e.getY()), barStart + length + dp(4f), textY, mPaint);
            }
            if (mXAxis.isEnabled()) {
                boolean onStep = !mXAxis.isGranularityEnabled()
                        || Math.abs(e.getX() / mXAxis.getGranularity() - Math.round(e.getX() / mXAxis.getGranularity())) < 1e-4;
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextAlign(labelsLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                if (onStep) {
                    String label = mXAxis.getValueFormatter().getAxisLabel(e.getX(), mXAxis);
                    canvas.drawText(label, labelsLeft ? barStart - dp(4f) : barEnd + dp(4f), textY, mPaint);
                }
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(barStart, rowTop, barEnd, rowTop, mPaint);
                }
            }
        }
    }
}
