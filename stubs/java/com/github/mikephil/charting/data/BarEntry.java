/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by
 * Maven Central): com.github.mikephil.charting.data.BarEntry: one bar, at x,
 * of length y.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
