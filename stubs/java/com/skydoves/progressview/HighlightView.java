/*
 * Stand-in for com.skydoves.progressview.HighlightView (com.github.skydoves:progressview is not
 * served on Maven Central): the filled part of a ProgressView, drawn in one colour.
 */
package com.skydoves.progressview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class HighlightView extends View {

    private int color = Color.rgb(3, 169, 244);

    public HighlightView(Context context) {
        super(context);
        setBackgroundColor(color);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        setBackgroundColor(color);
    }
}
