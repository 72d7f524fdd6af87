/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by
 * Maven Central): com.github.mikephil.charting.components.Description (the app
 * only switches it off, and this stand-in draws no description text).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
