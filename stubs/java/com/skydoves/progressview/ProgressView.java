/*
 * Stand-in for com.skydoves.progressview.ProgressView (com.github.skydoves:progressview is not
 * served on Maven Central): a horizontal bar whose highlight covers (progress - min) / (max - min)
 * of its width, with a label text over it. Only the members the app calls.
 */
package com.skydoves.progressview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the library, this view ignores XML attributes, so min, max and progress always start at
 * 0, 100 and 0, and min cannot be changed.
 */
public class ProgressView extends FrameLayout {

    private final HighlightView highlightView;
    private final TextView labelView;
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.LTGRAY);
        highlightView = new HighlightView(context);
        addView(highlightView, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        labelView.setPadding(16, 0, 16, 0);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public HighlightView getHighlightView() {
        return highlightView;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        setProgress(progress);
    }

    public float getProgress() {
        return progress;
    }

    /** Sets the progress, kept between min and max. */
    public void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        requestLayout();
    }

    public CharSequence getLabelText() {
        return labelView.getText();
    }

    public void setLabelText(CharSequence text) {
        labelView.setText(text);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float range = max - min;
        int width = range > 0 ? Math.round((right - left) * (progress - min) / range) : 0;
        highlightView.layout(0, 0, width, bottom - top);
    }
}
