/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by
 * Maven Central): com.github.mikephil.charting.charts.PieChart: a ring of slices,
 * one per entry, sized by value, with a hole and a centre text.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Draws each entry as an arc of a ring sized by its share of the positive values, starting at the
 * rotation angle, then fills the hole and writes the centre text; spin only animates that angle
 * with a ValueAnimator. Unlike MPAndroidChart, the pie cannot be turned or tapped by touch. With
 * no data, or values that sum to zero, this view still draws the hole and centre text instead of
 * the no-data text. Values are printed with String.valueOf rather than through a value formatter.
 */
public class PieChart extends Chart<PieData> {

    private CharSequence mCenterText = "";
    private float mCenterTextSizeDp = 12f;
    private int mCenterTextColor = Color.BLACK;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawRoundedSlices = false;
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private float mRotationAngle = 270f;
    private final RectF mOval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** In dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextSizeDp = sizeDp;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Slices are drawn with round ends. */
    public void setDrawRoundedSlices(boolean enabled) {
        mDrawRoundedSlices = enabled;
    }

    /** The hole's radius in percent of the pie's radius. */
    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /** Turns the pie from {@code fromAngle} to {@code toAngle} (degrees) in {@code durationMillis}. */
    public void spin(int durationMillis, float fromAngle, float toAngle, Easing.EasingFunction easing) {
        mRotationAngle = fromAngle;
        ValueAnimator animator = ValueAnimator.ofFloat(fromAngle, toAngle);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            mRotationAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float holeRadius = radius * mHoleRadiusPercent / 100f;
        float ringWidth = radius - holeRadius;
        mOval.set(cx - radius + ringWidth / 2f, cy - radius + ringWidth / 2f,
                cx + radius - ringWidth / 2f, cy + radius - ringWidth / 2f);

        if (mData != null) {
            PieDataSet set = mData.getDataSet();
            float sum = 0f;
            for (PieEntry e : set.getEntries()) {
                sum += Math.max(0f, e.getValue());
            }
            if (sum > 0f) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(ringWidth);
                mPaint.setStrokeCap(mDrawRoundedSlices ? Paint.Cap.ROUND : Paint.Cap.BUTT);
                float angle = mRotationAngle;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    PieEntry e = set.getEntryForIndex(i);
                    float sweep = 360f * Math.max(0f, e.getValue()) / sum;
                    mPaint.setColor(set.getColor(i));
                    canvas.drawArc(mOval, angle, sweep, false, mPaint);
                    float mid = (float) Math.toRadians(angle + sweep / 2f);
                    float tx = cx + (float) Math.cos(mid) * (holeRadius + ringWidth / 2f);
                    float ty = cy + (float) Math.sin(mid) * (holeRadius + ringWidth / 2f);
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(Color.WHITE);
                    mPaint.setTextSize(dp(10f));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    if (mDrawEntryLabels && e.getLabel() != null) {
                        canvas.drawText(e.getLabel(), tx, ty, mPaint);
                    }
                    if (set.isDrawValuesEnabled()) {
                        canvas.drawText(String.valueOf(e.getValue()), tx, ty + dp(12f), mPaint);
                    }
                    mPaint.setStyle(Paint.Style.STROKE);
                    angle += sweep;
                }
            }
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mHoleColor);
        canvas.drawCircle(cx, cy, holeRadius, mPaint);

        mPaint.setColor(mCenterTextColor);
        mPaint.setTextSize(dp(mCenterTextSizeDp));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mCenterText.toString(), cx, cy - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
    }
}
