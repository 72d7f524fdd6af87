/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by
 * Maven Central): com.github.mikephil.charting.components.YAxis: an axis of the
 * entries' y values.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
