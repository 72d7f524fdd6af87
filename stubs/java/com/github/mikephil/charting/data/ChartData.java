/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by
 * Maven Central): com.github.mikephil.charting.data.ChartData: the data sets a
 * chart draws.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    protected final List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }
}
