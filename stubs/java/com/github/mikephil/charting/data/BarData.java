/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; the obfuscated m5/n5/o5/p5/v5 names are its
 * classes as the tree calls them), which no registry here serves. A renderer is not rebuilt: the chart
 * views keep the axes, data sets and data that the app hands them and draw nothing of their own.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends n5.a_2 {
    @SuppressWarnings("unchecked")
    public BarData(List<IBarDataSet> dataSets) { super((List<? extends n5.b_2>) (List<?>) dataSets); }

    public BarData(n5.b_2[] dataSets) { super(dataSets); }

    public void setBarWidth(float width) { j = width; }
}
